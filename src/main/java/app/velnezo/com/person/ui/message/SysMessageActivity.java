package app.velnezo.com.person.ui.message;

/**
 * 系统消息: the stored push notifications ("jpush_data", tag "tag_help"). The list is
 * SnailHelperActivity's; this name stays for MySysMessageAdapter, which is typed on it.
 */
public class SysMessageActivity extends SnailHelperActivity {
}
