/*
 * Runtime-retained annotation carrying one int view id, readable by reflection at run time.
 */
package app.velnezo.com.annotationinterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 批注放在元素上声明指定id的形式
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RecyclerItemViewId {
    public int value();
}
