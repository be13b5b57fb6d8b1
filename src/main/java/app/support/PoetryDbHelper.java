/*
 * Local SQLite store for saved text, built on SQLiteOpenHelper. onCreate makes two tables,
 * tbl_poetry and tbl_styles. insertPoetry, containsPoetry and deletePoetry work on the p_text
 * column of tbl_poetry by exact string match. Any version change drops both tables and recreates
 * them, discarding stored rows.
 */
package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PoetryDbHelper extends SQLiteOpenHelper {

    private static final int databaseVersion = 1;
    private static final String databaseName = "pashtopoetry.db";
    public static String styleTableName = "tbl_styles";
    public static String idColumn = "id";
    public static String styleTextColumn = "s_text";
    public static final String createStylesTableSql = "create table " + styleTableName + "(" + idColumn + " integer primary key autoincrement, " + styleTextColumn + " text);";

    public static String poetryTableName = "tbl_poetry";
    public static String poetryIdColumn = "p_id";
    public static String poetryTextColumn = "p_text";
    public static final String createPoetryTableSql = "create table " + poetryTableName + "(" + idColumn + " integer primary key autoincrement, " + poetryIdColumn + " integer, " + poetryTextColumn + " text);";

    public PoetryDbHelper(Context context) {
        super(context,databaseName,null,databaseVersion);
    }

    @Override
    public void close() {
        // getWritableDatabase opens the database first if it is not already open, and the returned
        // handle is then closed.
        getWritableDatabase().close();
    }

    public boolean insertPoetry(String style) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Only p_text is set, so p_id stays null and SQLite assigns id; inserting the same text
        // twice gives two rows.
        contentValues.put(poetryTextColumn,style);
        long res = db.insert(poetryTableName,null,contentValues);
        close();
        // insert returns -1 on failure and the new row id otherwise.
        return res != -1;
    }

    public boolean containsPoetry(String style) {
        SQLiteDatabase db = getWritableDatabase();
        // The text is bound as a parameter rather than pasted into the SQL, and String.valueOf
        // turns a null argument into the text "null".
        Cursor cursor = db.rawQuery("select * from " + poetryTableName + " where "+ poetryTextColumn +" = ?", new String[]{String.valueOf(style)});
        // Any matching row counts, so duplicates still give true.
        if (cursor.getCount() == 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public boolean deletePoetry(String style) {
        SQLiteDatabase db = getWritableDatabase();
        long res = db.delete(poetryTableName,poetryTextColumn + " = ?",new String[]{String.valueOf(style)});
        return res != -1 ;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createPoetryTableSql);
        db.execSQL(createStylesTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists "+ poetryTableName);
        db.execSQL("drop table if exists "+ styleTableName);
        onCreate(db);
    }

}
