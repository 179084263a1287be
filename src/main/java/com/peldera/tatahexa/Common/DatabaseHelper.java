/*
 * Keeps location and price data in a local SQLite database of three tables: state names, cities
 * with their state, and models with state, city and price. All values are text, and rows are
 * linked by name rather than by id. SQLiteOpenHelper calls onCreate on first open and onUpgrade
 * when DATABASE_VERSION rises. Each add method opens the writable database, inserts one row and
 * closes it again. The query methods return a cursor already on its first row, or null when
 * nothing matches, so callers can step from states to cities to models to prices.
 */
package com.peldera.tatahexa.Common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper
{
	private final String LOG = DatabaseHelper.class.getSimpleName();
	private static final String DATABASE_NAME = "PriceDB";
	/**
	 * Raising this number makes onUpgrade drop and recreate all three tables, which erases the
	 * stored data.
	 */
	private static final int DATABASE_VERSION = 1;

	private final String TABLE_STATE = "states";
	private final String TABLE_CITY = "cities";
	private final String TABLE_MODEL = "models";

	private final String KEY_ID = "id";
	private final String KEY_STATE = "state";
	private final String KEY_STATE_ID = "state_id";
	private final String KEY_CITY = "city";
	private final String KEY_CITY_ID = "city_id";
	private final String KEY_MODEL = "model";
	private final String KEY_PRICE = "price";



	/**
	 * Every table has an autoincrement id, but rows refer to one another only through the state
	 * and city text, so each lookup depends on an exact name match.
	 */
	private final String CREATE_TABLE_STATES = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_STATE + "(" + KEY_ID + " INTEGER primary key AUTOINCREMENT,"
			+ KEY_STATE + " TEXT" + ")";
	private final String CREATE_TABLE_CITY = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_CITY + "(" + KEY_ID + " INTEGER primary key AUTOINCREMENT,"
			+ KEY_STATE + " TEXT," + KEY_CITY + " TEXT" + ")";
	private final String CREATE_TABLE_MODEL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_MODEL + "(" + KEY_ID + " INTEGER primary key AUTOINCREMENT,"
			+ KEY_STATE + " TEXT," + KEY_CITY + " TEXT," +
			KEY_MODEL + " TEXT," + KEY_PRICE + " TEXT" +")";


	public DatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase)
	{
		sqLiteDatabase.execSQL(CREATE_TABLE_STATES);
		sqLiteDatabase.execSQL(CREATE_TABLE_CITY);
		sqLiteDatabase.execSQL(CREATE_TABLE_MODEL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
	{
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_STATE);
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CITY);
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_MODEL);

		// Dropping the tables and then calling onCreate rebuilds them empty; nothing is migrated,
		// so the data has to be loaded again after an upgrade.
		onCreate(sqLiteDatabase);
	}

	/**
	 * Empties all three tables but keeps their schema; DELETE does not reset the AUTOINCREMENT
	 * counters, so new ids continue from the old highest value.
	 */
	public void removeAllData()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from "+ TABLE_STATE);
		db.execSQL("delete from "+ TABLE_CITY);
		db.execSQL("delete from "+ TABLE_MODEL);

		db.close();
	}

	//==================== ADD ALL STATES IN DATABASE =========================//
	public void addStates(String sts)
	{
		// Each call opens and closes the database for a single row, so adding many rows means one
		// open-insert-close cycle per row. A repeated state name is inserted again because the
		// column has no unique constraint.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_STATE, sts);

		db.insert(TABLE_STATE, null, values);
		db.close();

		Log.e("DB","States added in database: "+sts);
	}

	//==================== ADD ALL CITIES IN DATABASE =========================//
	public void addCitiesData(String sts, String city_name)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_STATE, sts);
		values.put(KEY_CITY, city_name);
		// insert row

		db.insert(TABLE_CITY, null, values);
		db.close();

		Log.e("DB","City added in database: "+city_name);
	}

	//========================= ADD MODEL NAME AND PRICE IN DATABASE ========================//
	public void addModelData(String sts, String city_name, String model, String price)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_STATE, sts);
		values.put(KEY_CITY, city_name);
		values.put(KEY_MODEL, model);
		values.put(KEY_PRICE, price);

		// insert row
		db.insert(TABLE_MODEL, null, values);
		db.close();

		Log.e("DB","Model added in database: "+model);
	}

	//====================================== GET ALL STATES FROM DATABASE =====================================//
	public Cursor getStateName()
	{
		// select * yields the columns id and state. A non-empty result comes back already moved to
		// its first row, so callers must read the current row before advancing; an empty table
		// gives null rather than an empty cursor.
		Cursor cursor = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String statesList = "select * from " + TABLE_STATE;
		cursor = db.rawQuery(statesList, null);
		if(cursor.moveToFirst()) {
			db.close();
			return cursor;
		}
		else {
			cursor.close();
			db.close();
			return null;
		}
	}

	//========================== TAKE CITY OF SPECIFIC STATE SELECTED BY USER =================================//
	public Cursor getCityName(String selectedState) {
		Cursor cursor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		String modelList = "select " + KEY_CITY + " from " + TABLE_CITY + " where "
				+ KEY_STATE + " = ?";

		// String.valueOf turns a null selection into the text "null", so a null state queries for
		// that literal name and returns null unless such a row exists.
		cursor = db.rawQuery(modelList, new String[]{String.valueOf(selectedState)});
		if(cursor.moveToFirst()) {
			db.close();
			return cursor;
		}
		else {
			cursor.close();
			db.close();
			return null;
		}
	}

	//========================== TAKE MODEL OF SPECIFIC CITY SELECTED BY USER =================================//
	public Cursor getModelName(String selectedCity) {
		Cursor cursor = null;
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns model and price pairs matched on the city text alone, so two states that have a
		// city of the same name share the results.
		String modelList = "select " + KEY_MODEL +","+ KEY_PRICE + " from " + TABLE_MODEL + " where "
				+ KEY_CITY + " = ?";

		cursor = db.rawQuery(modelList, new String[]{String.valueOf(selectedCity)});
		if(cursor.moveToFirst()) {
			db.close();
			return cursor;
		}
		else{
			cursor.close();
			db.close();
			return null;
		}

	}

	//========================== TAKE PRICE OF SPECIFIC MODEL SELECTED BY USER =================================//
	public Cursor getPrice(String selectedModel)
	{
		Cursor cursor = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String modelList = "select " + KEY_PRICE + " from " + TABLE_MODEL + " where "
				+ KEY_MODEL + " = ?";

		// Matches the model across all cities, so the cursor can hold several prices. The query
		// has no ORDER BY, so its first row is whichever row SQLite returns first.
		cursor = db.rawQuery(modelList, new String[]{String.valueOf(selectedModel)});
		if(cursor.moveToFirst()) {
			db.close();
			return cursor;
		}
		else{
			cursor.close();
			db.close();
			return null;
		}

	}

}
