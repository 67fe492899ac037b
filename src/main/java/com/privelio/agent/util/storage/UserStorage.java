/*
 * Keeps a user's id, token and agent profile as strings in the private sp_user SharedPreferences
 * file. Writers commit with apply, readers return an empty string for any missing key, and
 * clearing empties the whole file.
 */
package com.privelio.agent.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class UserStorage extends BaseStorage {
    /**
     * Static, so every instance shares the file opened by the latest constructor; methods throw
     * NullPointerException until one instance exists.
     */
    private static SharedPreferences sp;
    private static final String SP_USER = "sp_user";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_NAME = "name";
    private static final String KEY_AGENT_DESC = "agentDesc";
    private static final String KEY_BG_IMG = "bgImg";

    public UserStorage(Context context) {
        super(context);
        sp = context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }


    public void saveToken(String token) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_TOKEN, token);
        edit.apply();
    }

    public void saveId(String id) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_ID, id);
        edit.apply();
    }

    public void saveAgentInfo(String name, String agentDesc, String bgImg) {
        // One editor commits all three fields together in a single apply.
        sp.edit().putString(KEY_NAME, name).putString(KEY_AGENT_DESC, agentDesc).putString(KEY_BG_IMG, bgImg).apply();
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public String getId() {
        return sp.getString(KEY_ID, "");
    }

    public String getName() {
        return sp.getString(KEY_NAME, "");
    }

    public String getAgentDesc() {
        return sp.getString(KEY_AGENT_DESC, "");
    }

    public String getBgImg() {
        return sp.getString(KEY_BG_IMG, "");
    }

    public void clearUserStorage() {
        // Removes every key, including the token and id, not only the profile fields.
        sp.edit().clear().apply();
    }

}
