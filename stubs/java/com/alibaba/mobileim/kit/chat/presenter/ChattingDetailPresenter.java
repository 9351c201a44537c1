// Stand-in for com.alibaba.mobileim.kit.chat.presenter.ChattingDetailPresenter (Alibaba OpenIM
// SDK, not on Maven Central): the chat screen's presenter, handed to IMChattingPageUI.onStart.
// The app calls nothing on it.
package com.alibaba.mobileim.kit.chat.presenter;

public class ChattingDetailPresenter {
}
