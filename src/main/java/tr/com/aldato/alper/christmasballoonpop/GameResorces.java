/*
 * Static values shared across the game without an instance: the running Activity, which
 * MainActivity.onCreate sets and the AdManager banner toggles use for the UI thread, plus flags,
 * counters and two float lists sized for ten entries.
 */
package tr.com.aldato.alper.christmasballoonpop;

import android.app.Activity;

import org.andengine.util.adt.list.FloatArrayList;
import org.andengine.util.adt.list.IFloatList;

public class GameResorces
{
    public static float WIDTH_ORAN;
    public static float HEIGHT_ORAN;
    public static Activity activity;

    public static int playingNote;
    public static boolean multiTouchPlay;
    public static IFloatList xFloatList = new FloatArrayList(10);
    public static IFloatList yFloatList = new FloatArrayList(10);
    public static boolean adScene;
    public static boolean turned;
}
