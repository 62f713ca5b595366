/*
 * Keeps a per-user history of order numbers and query conditions in two SQLite tables,
 * historyOrder and historyCondition. All instances share one SQLiteOpenHelper. Each public
 * operation borrows a database through getWritableDatabase or getReadableDatabase, which raise a
 * shared reference count. It hands the database back through closeDatabase, which closes it only
 * once that count falls to zero or below. Each insert first loads the current user's rows through
 * the matching query method and skips duplicates. Rows are copied into orderInfo or conditionInfo
 * field by field, and the five ext columns are carried as text.
 */
package com.obvelix.newfpx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.entity.conditionInfo;
import com.obvelix.newfpx.entity.orderInfo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
	
	/**
	 * Number of databases handed out and not yet returned. It is shared by every instance and
	 * changed only inside the synchronized methods.
	 */
	private static int _ref=0;
	/**
	 * Built once, from the application context, by the first constructor call. Every later
	 * instance reuses it.
	 */
	private static DataBaseHelper _databaseHelper;
	public DatabaseHelper(Context context){
		if (_databaseHelper == null)
			_databaseHelper = new DataBaseHelper(context.getApplicationContext());
	}

	/**
	 * Returns null when no helper exists. Otherwise it increments the shared count, so every
	 * non-null result must be passed back to closeDatabase.
	 */
	public synchronized SQLiteDatabase getWritableDatabase(){
		SQLiteDatabase database=null;
		if (_databaseHelper!=null) {
			_ref++;
			database=_databaseHelper.getWritableDatabase();
		}
		return database;
	}
	
	public synchronized SQLiteDatabase getReadableDatabase(){
		SQLiteDatabase database=null;
		if (_databaseHelper!=null) {
			_ref++;
			database=_databaseHelper.getReadableDatabase();
		}
		return database;
	}

	
	/**
	 * Decrements the count and closes only when it reaches zero or below. For example, two open
	 * handles and one close leave the count at 1 and the database open. A null argument leaves the
	 * count unchanged.
	 */
	public synchronized void closeDatabase(SQLiteDatabase db) {
		if (db != null) {
			if (--_ref <= 0)
				db.close();
		}
	}
	
	//更新记录
	/**
	 * @param order
	 */
	public   void  updateHistory(orderInfo order){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues cv=new ContentValues();
		cv.put("ext1",order.getExt1());
		// Matches on both orderno and username, so the same order number saved under another user
		// is left alone. Only ext1 is written.
		db.update("historyOrder", cv, "orderno=? and username=?", new String[]{order.getOrderno(),order.getUsername()});
		
		closeDatabase(db);
		
	}
	
	//查询
	/**
	 * @param username
	 * @return
	 */
	public List<orderInfo> queryAllHistory(String username  ){
		
	    SQLiteDatabase db = this.getReadableDatabase();
		
		// timeline is a TEXT column, so the newest-first ordering compares the stored digits as
		// strings.
		String sql ="select id,orderno,username,timeline,ext1,ext2,ext3,ext4,ext5  from historyOrder where  username=? order by  timeline DESC" ; 
		
		Cursor cursor =db.rawQuery(sql, new String[]{ String.valueOf(username) });
		
		List<orderInfo> orlist= new ArrayList<orderInfo>();
		
		while(cursor.moveToNext()){
			
			orderInfo order=new orderInfo();
			order.setId(cursor.getInt(cursor.getColumnIndex("id")));
			order.setOrderno(cursor.getString(cursor.getColumnIndex("orderno")));
			order.setUsername(cursor.getString(cursor.getColumnIndex("username")));
			// getLong converts the stored text back to a number.
			order.setTimeline(cursor.getLong(cursor.getColumnIndex("timeline")));
			order.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
			order.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
			order.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
			order.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
			order.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
			
			orlist.add(order);
		}
		
		// The cursor is closed before the database handle is returned to the shared count.
		cursor.close();
		closeDatabase(db);
		return orlist;
	}
	
	/**
	 * 根据orderno 查询  orderInfo object
	 * @param orderno
	 * @return
	 */
	public    orderInfo querySingleHistory(String orderno){
		
		 SQLiteDatabase db = this.getReadableDatabase();
			
			// Several rows can share an orderno. The loop overwrites one object for each row, so
			// with DESC ordering the result holds the last row read, which is the oldest.
			String sql ="select id,orderno,username,timeline,ext1,ext2,ext3,ext4,ext5  from historyOrder where  orderno=? order by  timeline DESC" ; 
			  
			
			// Created before the query, so an unknown orderno yields an orderInfo with no fields
			// set rather than null.
			orderInfo order=new orderInfo();
		
			 Cursor cursor =db.rawQuery(sql, new String[]{ String.valueOf(orderno) });
			
			 
			 while(cursor.moveToNext()){
					
				 
					order.setId(cursor.getInt(cursor.getColumnIndex("id")));
					order.setOrderno(cursor.getString(cursor.getColumnIndex("orderno")));
					order.setUsername(cursor.getString(cursor.getColumnIndex("username")));
					order.setTimeline(cursor.getLong(cursor.getColumnIndex("timeline")));
					order.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
					order.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
					order.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
					order.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
					order.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
				}
			 
			 cursor.close();
				closeDatabase(db);
		
		return order;
		
		
	}
	
	/**
	 * 根据 historyOrder 表 id 删除 一条记录
	 * @param id
	 * @return
	 */
    public int deteleHistoryOrder(String id ){
		
	    SQLiteDatabase db = this.getWritableDatabase();
		// Returns the number of rows removed, which is 0 when no row has that id.
		int result=db.delete("historyOrder", "id=?", new String[]{ id });
		closeDatabase(db);
		return result;
				
	}
	
    
	public long   insertToHistoryOrder(orderInfo order){
		
		// The duplicate check uses the current user from currentConfig, not order.getUsername(). A
		// matching orderno returns -1 without writing, and this query opens and closes the
		// database before the insert opens it again.
		List<orderInfo> histories = queryAllHistory(currentConfig.getCurrentUser().getUseName());
		for(orderInfo orderchecked : histories)
			if (orderchecked.getOrderno().equals(order.getOrderno()))
				return -1;
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues cv=new ContentValues();
		cv.put("orderno", order.getOrderno());
		cv.put("username",order.getUsername());
		// The long is stored as its decimal text.
		cv.put("timeline",String.valueOf(order.getTimeline()));
		cv.put("ext1",order.getExt1());
		cv.put("ext2",order.getExt2());
		cv.put("ext3",order.getExt3());  
		cv.put("ext4",order.getExt4());
		cv.put("ext5", order.getExt5());
		
		// Returns the new row id, or -1 if SQLiteDatabase.insert fails. That is the same value the
		// duplicate check returns.
		long result=db.insert("historyOrder", null, cv);
		
		closeDatabase(db);
		
		    return result ;
		
	}
	
	

	
	public    long  insertToHistoryCondition(conditionInfo info){
		
		// Same duplicate check as insertToHistoryOrder, comparing condition strings with equals
		// for the current user.
		List<conditionInfo> conditions = queryAllHistoryCondition(currentConfig.getCurrentUser().getUseName());
		for(conditionInfo conditionchecked : conditions)
			if (conditionchecked.getCondition().equals(info.getCondition()))
				return -1;
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues cv=new ContentValues();
		cv.put("condition", info.getCondition());
		cv.put("username",info.getUsername());
		cv.put("timeline",String.valueOf(info.getTimeline()));
		cv.put("ext1",info.getExt1());
		cv.put("ext2",info.getExt2());
		cv.put("ext3",info.getExt3());  
		cv.put("ext4",info.getExt4());
		cv.put("ext5", info.getExt5());
		
		long result=db.insert("historyCondition", null, cv);
		
		closeDatabase(db);
		
		    return result ;
		
}



	
	
	/**
	 * Reads historyCondition for one user, newest first, with the same text ordering of timeline
	 * as queryAllHistory.
	 */
	public List<conditionInfo> queryAllHistoryCondition(String username  ){
		
	    SQLiteDatabase db = this.getReadableDatabase();
		
		String sql ="select id,condition,username,timeline,ext1,ext2,ext3,ext4,ext5  from historyCondition where  username=? order by  timeline DESC" ; 
		
		Cursor cursor =db.rawQuery(sql, new String[]{ String.valueOf(username) });
		
		List<conditionInfo> orlist= new ArrayList<conditionInfo>();
		
		while(cursor.moveToNext()){
			
			conditionInfo info=new conditionInfo();
			
			info.setId(cursor.getInt(cursor.getColumnIndex("id")));
			info.setCondition(cursor.getString(cursor.getColumnIndex("condition")));
			info.setUsername(cursor.getString(cursor.getColumnIndex("username")));
			info.setTimeline(cursor.getLong(cursor.getColumnIndex("timeline")));
			info.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
			info.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
			info.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
			info.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
			info.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
			
			orlist.add(info);
		}
		cursor.close();
		closeDatabase(db);
		return orlist;
	}
	
	
	public int deteleAllHistoryCondition (String username ){
		
	    SQLiteDatabase db = this.getWritableDatabase();
		// Concatenating "" turns a null username into the string "null", so a non-null value is
		// always bound.
		int result=db.delete("historyCondition", "username=?", new String[]{ username+"" });
		closeDatabase(db);
		return result;
	}
	
    public int deteleHistoryCondition(String id ){
		
	    SQLiteDatabase db = this.getWritableDatabase();
		// Same conversion as above for a null id.
		int result=db.delete("historyCondition", "id=?", new String[]{ id+""  });
		closeDatabase(db);
		return result;
	}
	

    
    
	/**
	 * Defines schema version 1 in the file newfpx.db and is used only through the outer class's
	 * shared instance.
	 */
	@SuppressWarnings("unused")
	private class DataBaseHelper extends SQLiteOpenHelper
	{
		private static final String DATABASE_NAME = "newfpx.db";
		private static final int VERSION = 1;
		
		public DataBaseHelper(Context context) {
			super(context, DATABASE_NAME, null, VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {			
			// An INTEGER PRIMARY KEY column aliases the rowid, so the id returned by insert is
			// this column's value.
			db.execSQL("CREATE TABLE  historyOrder ( id INTEGER PRIMARY KEY, orderno TEXT,  username TEXT,  timeline TEXT,   ext1 TEXT, ext2 TEXT, ext3 TEXT,  ext4 TEXT, ext5 TEXT)");
			db.execSQL("CREATE TABLE  historyCondition ( id INTEGER PRIMARY KEY, condition TEXT,  username TEXT,  timeline TEXT,   ext1 TEXT, ext2 TEXT, ext3 TEXT,  ext4 TEXT, ext5 TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
			// Any version change drops both tables and recreates them, which discards all stored
			// history.
			db.execSQL("DROP TABLE IF EXISTS historyOrder ");
			db.execSQL("DROP TABLE IF EXISTS historyCondition ");
			onCreate(db);	
		}
	}



}
