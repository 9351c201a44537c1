/*
 * Holds one mutable static string shared as a chat call parameter.
 */
package app.velnezo.com.person.ui.imcore;

public class ImConstant {
    //聊天IM调用的参数
    public static String POSITION_IM = ""; //聊天时的传递参数
}
