package com.me.joker.model;

/**
 * A category entry with a label, a drawable resource id for its icon, the URL of its page and an
 * id.
 */
public class Category {
    private String label ;
    private int iconRes ;
    private String url ;
    private int id ;

    /**
     * This class has no setter for id, so the value keeps its default of 0 unless it is assigned
     * another way.
     */
    public int getId() {
        return id;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
