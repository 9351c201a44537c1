/*
 * Callback interface whose single method receives a SwipeMenu to populate.
 */
package app.velnezo.com.definedview.swipe;

/**
 * SwipeMenu 菜单创建者
 */

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);

}
