// Stand-in for HBanner's com.lake.banner.loader.ViewItemBean (not served by any registry): one page of
// the banner. type VIDEO plays url through the banner's video loader, any other type shows url as an
// image; time is how long (ms) the page stays before the banner moves on.
package com.lake.banner.loader;

public class ViewItemBean {
    public static final int VIDEO = 2;

    private int type;
    private String title;
    private Object url;
    private int time;

    public ViewItemBean(int type, String title, Object url, int time) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Object getUrl() {
        return url;
    }

    public int getTime() {
        return time;
    }
}
