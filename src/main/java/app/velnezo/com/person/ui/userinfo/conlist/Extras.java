/*
 * Declares string constants to use as Intent extra keys; any implementing class inherits them.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

/**
 * Intent附加常量
 */
public interface Extras {

	String EXTRA_ACCOUNT = "account";

	String EXTRA_DATA = "data";

	String EXTRA_FROM = "from";
	String EXTRA_FROM_NOTIFICATION = "from_notification";
	String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";

}
