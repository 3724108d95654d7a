package com.me.joker.model;

/**
 * A category entry with a label, a drawable resource id for its icon, an optional image URL and an
 * id.
 */
public class Category {
    private String label ;
    private int iconRes ;
    private String imageUrl ;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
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
