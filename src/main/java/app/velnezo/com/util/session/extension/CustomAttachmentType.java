/*
 * Integer codes that tell custom attachment kinds apart, numbered one through six.
 */
package app.velnezo.com.util.session.extension;

public interface CustomAttachmentType {

    int Guess = 1;

    int SnapChat = 2;

    int Sticker = 3;

    int RTS = 4;

    /**
     * 面试类型
     */
    int InterviewMessage = 5;

    /**
     * 新版测试数据
     */
    int MBTest2 = 6;
}
