/*
 * Realm object for one selectable choice, keyed by id; the two-argument constructor takes the
 * label first and the id second.
 */
package com.garlavia.Models.field;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OptionModel extends RealmObject {
    @PrimaryKey
    public String id;

    public String option;

    public OptionModel() {
    }

    public OptionModel(String name, String id){
        this.option=name;
        this.id=id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
