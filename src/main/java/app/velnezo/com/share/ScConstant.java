/*
 * Scales sizes from a 375 by 667 dp design to the current screen. It computes the design size in
 * pixels and the width and height ratios once, when the class loads. Field order matters, because
 * each ratio reads the base declared above it.
 */
package app.velnezo.com.share;

import org.xutils.common.util.DensityUtil;

public class ScConstant {

    /** 基准尺寸 375 667 */
    final static int dWidth = 375;
    final static int dHeight = 667;

    /** 基准宽高 px */
    public static int screenWidth = DensityUtil.dip2px(dWidth);
    public static int screenHeight = DensityUtil.dip2px(dHeight);

    /** 比例 */
    public static float densityWidth = (float) DensityUtil.getScreenWidth()/screenWidth;
    public static float densityHeight =  (float) DensityUtil.getScreenHeight()/screenHeight;


    /**
     * 水平方向，传入目标方位尺寸
     * @param widthNum
     * @return getWidth px
     */
    public static int getWidthDp2px(int widthNum) {
        // The ratio is applied in dp and the result is truncated before conversion; for example,
        // ratio 1.5 turns 100 into 150 dp, which is then converted to px.
        int wid = (int)(widthNum*densityWidth);
        return DensityUtil.dip2px(wid);
    }

    /**
     * 竖直方向，传入目标方位尺寸
     * @param heightNum
     * @return getHeight px
     */
    public static int getHeightDp2px(int heightNum) {
        int hid =  (int)(heightNum*densityHeight);
        return DensityUtil.dip2px(hid);
    }


}
