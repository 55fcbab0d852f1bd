/*
 * Realm-stored chapter entry for a feedback screen, with the icons for its default and selected
 * states, its island and a selection flag. Rows are keyed by id, and ID_PROPERTY_NAME gives that
 * field name for queries.
 */
package com.garlavia.Models.chapters;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FeedbackChapterModel extends RealmObject
{
    /**
     * Primary key: Realm stores at most one row for each id.
     */
    @PrimaryKey
    private String id;
    private String chapterDefaultIcon;
    private String chapterSelectedIcon;
    private String islandId;
    private String chapterName;
    /**
     * Stored with the row, so a selection saved to Realm is still there when the row is read
     * again.
     */
    private boolean isSelected;

    /**
     * Static, so Realm does not store it as a column; it holds the field name used to look rows up
     * by id.
     */
    public static final String ID_PROPERTY_NAME = "id";


    public FeedbackChapterModel()
    {
    }

    /**
     * Sets everything except isSelected, which starts as false.
     */
    public FeedbackChapterModel(String id, String chapterDefaultIcon, String chapterSelectedIcon, String islandId, String chapterName)
    {
        this.id = id;
        this.chapterDefaultIcon = chapterDefaultIcon;
        this.chapterSelectedIcon = chapterSelectedIcon;
        this.islandId = islandId;
        this.chapterName = chapterName;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getChapterDefaultIcon()
    {
        return chapterDefaultIcon;
    }

    public void setChapterDefaultIcon(String chapterDefaultIcon)
    {
        this.chapterDefaultIcon = chapterDefaultIcon;
    }

    public String getChapterSelectedIcon()
    {
        return chapterSelectedIcon;
    }

    public void setChapterSelectedIcon(String chapterSelectedIcon)
    {
        this.chapterSelectedIcon = chapterSelectedIcon;
    }

    public String getIslandId()
    {
        return islandId;
    }

    public void setIslandId(String islandId)
    {
        this.islandId = islandId;
    }

    public String getChapterName()
    {
        return chapterName;
    }

    public void setChapterName(String chapterName)
    {
        this.chapterName = chapterName;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }
}
