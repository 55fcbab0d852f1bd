/*
 * Realm-stored list of filterable fields for one chapter, keyed by the chapter's id.
 */
package com.garlavia.Models.chapters;

import com.garlavia.Models.content.WizFilterField;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FilterList extends RealmObject
{
    /**
     * As primary key, each chapter id maps to at most one stored filter list.
     */
    @PrimaryKey
    private String chapterId;
    private RealmList<WizFilterField> filterableFieldList;

    public FilterList()
    {
    }

    public String getChapterId()
    {
        return chapterId;
    }

    public void setChapterId(String chapterId)
    {
        this.chapterId = chapterId;
    }

    public RealmList<WizFilterField> getFilterableFieldList()
    {
        return filterableFieldList;
    }

    public void setFilterableFieldList(RealmList<WizFilterField> filterableFieldList)
    {
        this.filterableFieldList = filterableFieldList;
    }
}
