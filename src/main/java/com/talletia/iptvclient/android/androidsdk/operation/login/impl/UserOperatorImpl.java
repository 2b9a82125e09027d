/*
 * Stores saved login records in a local SQLite table of user name, password and login time, and
 * saveOrUpdate keeps one row per user name. saveOrUpdate first calls select to look the name up,
 * then calls either insert or update. select returns rows with the newest login time first, so the
 * first match is the most recent. Each method opens its own database handle and closes it before
 * it returns, so no connection is held between calls. The table is built in onCreate when the
 * database file is first created.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.login.IUserOperator;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOperatorImpl extends SQLiteOpenHelper implements IUserOperator
{
    
    /**
     * Table and column names shared by onCreate, select, insert, update and delete; renaming one
     * means changing the schema and every query together.
     */
    private final static String TABLE_NAME = "userinfo";
    
    private final static String FIELD_ID = "_id";
    
    private final static String FIELD_USERNAME = "userName";
    
    private final static String FIELD_PASSWD = "passwd";
    
    private final static String FIELD_LOGIN_TIME = "loginTime";
    
    public UserOperatorImpl(Context context)
    {
        // Opens the database file named IPTVCLIENT_ANDROID at schema version 1 with the default
        // cursor factory.
        super(context, "IPTVCLIENT_ANDROID", null, 1);
    }
    
    /** {@inheritDoc} */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Builds the statement Create table userinfo(_id integer primary key
        // autoincrement,userName text ,passwd text ,loginTime text); because loginTime is text,
        // ordering on it compares strings.
        StringBuffer sql = new StringBuffer();
        sql.append("Create table ").append(TABLE_NAME).append("(")
                .append(FIELD_ID).append(" integer primary key autoincrement,")
                .append(FIELD_USERNAME).append(" text ,")
                .append(FIELD_PASSWD).append(" text ,")
                .append(FIELD_LOGIN_TIME).append(" text")
                .append(");");
        String createTable = sql.toString();
        Logger.info("AndroidSDK", "create table sql:" + createTable);
        db.execSQL(createTable);
    }
    
    /** {@inheritDoc} */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
    
    /**
     * Upserts by user name. If no row has that name, a new row is inserted and the user's id is
     * left unchanged. Otherwise the id of the first match (the latest login time) is copied into
     * user, so update rewrites that row; if several rows share the name, only that one changes.
     */
    @Override
    public void saveOrUpdate(User user)
    {
        Map<String, String> condition = new HashMap<String, String>();
        condition.put(FIELD_USERNAME, user.getUserName());
        List<User> list = select(condition);
        if(list.isEmpty())
        {
            insert(user);
        }
        else
        {
            user.setId(list.get(0).getId());
            update(user);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public List<User> select(Map<String, String> condition)
    {
        List<User> result = new ArrayList<User>();
        // The always-true 1=1 lets every condition be appended with a leading and. For example,
        // {userName: "a"} gives " 1=1  and userName=? " with arguments ["a"], while a null or
        // empty map leaves 1=1 with null arguments and returns all rows.
        String select = " 1=1 ";
        SQLiteDatabase db = this.getReadableDatabase();
        String[] selectionArgs = null;
        StringBuffer selection = new StringBuffer(select);
        if(null != condition && !condition.isEmpty())
        {
            selectionArgs = new String[condition.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : condition.entrySet())
            {
                // Map keys go into the SQL text as column names and values are bound as arguments,
                // so keys must be column names of this table.
                selection.append(" and ").append(entry.getKey()).append("=? ");
                selectionArgs[i++] = entry.getValue();
            }
        }
        
        Cursor cursor =
                db.query(TABLE_NAME,
                        null,
                        selection.toString(),
                        selectionArgs,
                        null,
                        null,
                        FIELD_LOGIN_TIME + " desc");
        while (cursor.moveToNext())
        {
            User user = new User();
            user.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
            user.setUserName(cursor.getString(cursor.getColumnIndex(FIELD_USERNAME)));
            user.setPasswd(cursor.getString(cursor.getColumnIndex(FIELD_PASSWD)));
            user.setLoginTime(cursor.getString(cursor.getColumnIndex(FIELD_LOGIN_TIME)));
            result.add(user);
        }
        // The cursor and database are closed only after every row has been copied into a User, so
        // the returned list stays usable.
        cursor.close();
        db.close();
        return result;
    }
    
    @Override
    public void delete(int id)
    {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes the row whose _id matches; an unknown id removes nothing.
        db.delete(TABLE_NAME, FIELD_ID + "=?", new String[]
        { Integer.toString(id) });
        db.close();
    }
    
    private long insert(User user)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_USERNAME, user.getUserName());
        values.put(FIELD_PASSWD, user.getPasswd());
        values.put(FIELD_LOGIN_TIME, user.getLoginTime());
        // Returns the new row id, or -1 if SQLite reports a failure.
        long result = db.insert(TABLE_NAME, null, values);
        db.close();
        return result;
    }
    
    private void update(User user)
    {
        SQLiteDatabase db = getWritableDatabase();
        String selection = FIELD_ID + "=?";
        String[] selectarg = new String[]
        { Integer.toString(user.getId()) };
        
        // All three columns are overwritten, so a null field in user stores NULL instead of
        // keeping the old value.
        ContentValues values = new ContentValues();
        values.put(FIELD_USERNAME, user.getUserName());
        values.put(FIELD_PASSWD, user.getPasswd());
        values.put(FIELD_LOGIN_TIME, user.getLoginTime());
        
        db.update(TABLE_NAME, values, selection, selectarg);
        db.close();
    }
}
