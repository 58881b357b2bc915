// Stand-in for Umeng's analytics SDK page collection (see com.umeng.commonsdk.UMConfigure).
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.MANUAL;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
