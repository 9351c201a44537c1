/*
 * Integer codes that tag the kinds of custom attachment; SnapChatAttachment passes SnapChat to
 * CustomAttachParser.packData.
 */
package app.velnezo.com.ui.session.extension;

public interface CustomAttachmentType {

    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
}
