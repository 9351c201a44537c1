/*
 * Abstract base whose one method passes two untyped objects to subclasses.
 */
package app.velnezo.com.person.perInterface;

//收到数据进行 调用回调  进行通知外层数据
public abstract  class HandlerInterface {
    public abstract void callBack(Object message,Object message1);
}
