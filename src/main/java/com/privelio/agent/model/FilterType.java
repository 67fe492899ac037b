/*
 * Serializable data holder for a named filter type and its items, filled by Gson from JSON in
 * which the item list arrives under the key child.
 */
package com.privelio.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterType implements Serializable{
    private String name;

    @SerializedName("child")
    private List<FilterTypeItem> typeItemList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterTypeItem> getTypeItemList() {
        // A missing list yields a new empty list each call, so callers can iterate without a null
        // check, but adding to that list stores nothing.
        return typeItemList==null?new ArrayList<FilterTypeItem>():typeItemList;
    }

    public void setTypeItemList(List<FilterTypeItem> typeItemList) {
        this.typeItemList = typeItemList;
    }

}
