/*
 * Holds several independent ways to refer to one image: an Android Uri, a url string and a
 * drawable resource id, plus timespan and type strings. No code here chooses between them or
 * checks that any of them is set.
 */
package app.velnezo.com.entity;

import android.net.Uri;

public class ImageEntity
{
    private Uri uri;
    private String timespan;
    private String url;
    private String type;

    /**
     * Left at 0 when unset.
     */
    private int drawableId;


    public Uri getUri()
    {
        return uri;
    }

    public int getDrawableId()
    {
        return drawableId;
    }

    public void setDrawableId(int drawableId)
    {
        this.drawableId = drawableId;
    }

    public void setUri(Uri uri)
    {
        this.uri = uri;
    }

    public String getTimespan()
    {
        return timespan;
    }

    public void setTimespan(String timespan)
    {
        this.timespan = timespan;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
