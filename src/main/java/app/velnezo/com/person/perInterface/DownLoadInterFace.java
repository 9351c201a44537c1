/*
 * Four no-argument click handlers plus one callback that maps an Object to an Object.
 */
package app.velnezo.com.person.perInterface;

public interface DownLoadInterFace {
    public void clickBtn0();
    public void clickBtn1();
    public void clickBtn2();
    public void clickBtn3();
    public Object callBackMessage(Object message);
}
