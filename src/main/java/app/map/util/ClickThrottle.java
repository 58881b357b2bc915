/*
 * Allows a click only when 800 ms have passed since the last allowed one, using one static
 * timestamp shared by every caller; rejected clicks do not reset it.
 */
package app.map.util;

public class ClickThrottle {
    public static long lastClickTime = 0;

    // 两次点击至少间隔800毫秒
    public static boolean isClickAllowed(){
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastClickTime >= 800){
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
