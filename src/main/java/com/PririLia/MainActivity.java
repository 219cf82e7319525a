/*
 * Builds the home screen: a grid of 32 tiles, each pairing a decoded drawable with a title, plus
 * about and share icons. Tapping a tile opens SongPlay_Activity with that tile's index. A global
 * layout listener sets the grid's column count and tile size once the view has a width. A banner
 * ad loads at start, and a Handler loop offers an interstitial every ten minutes. The back key
 * opens a quit dialog instead of closing directly, and both quitting and onDestroy cancel the
 * timer and the pending ad callback.
 */
package com.PririLia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;

public class MainActivity extends Activity {

	GridAdapter_Activity adapter;
	GridView gridlsv;
	/**
	 * Target tile size and gap in pixels, read from dimension resources in onCreate and used by
	 * the layout listener to work out the column count.
	 */
	private int mPhotoSize, mPhotoSpacing;
	ImageView imgabout, imgshare;

	/**
	 * Backing list for the adapter; the order of its items sets the position each tile reports
	 * when clicked.
	 */
	ArrayList<GridItem_Activity> gridArray = new ArrayList<GridItem_Activity>();
	Timer t = new Timer();
	
	/** Banners */
    private AdView mAdView;

    /** Interstitials */
    private InterstitialAd mInterstitial;

    /**
     * Created along with the activity on the main thread, so it posts to that thread's looper; the
     * runnable below reschedules itself through it.
     */
    private Handler h = new Handler();
    private Runnable myRunnable = new Runnable() {
        public void run() {
            
        	// Shows the interstitial only if it has finished loading; otherwise this tick shows
        	// nothing, but the check still repeats.
        	if(mInterstitial.isLoaded())
                mInterstitial.show();

            // Reposting from inside run keeps the loop going every 600000 ms, ten minutes, until
            // removeCallbacks is called on quit or in onDestroy.
            h.postDelayed(myRunnable, 600000); 
        }
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature must be called before setContentView, which is why it comes first
		// here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainscreen_activity);
		
		/** Banners */
        mAdView = this.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        /** Interstitials */
        mInterstitial = new InterstitialAd(MainActivity.this);
        // The ad unit id comes from a string resource, and the first interstitial check is
        // scheduled ten minutes after creation.
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        mInterstitial.loadAd(new AdRequest.Builder().build());
        h.postDelayed(myRunnable, 600000);

		// Each drawable is decoded to a full Bitmap up front, and all 32 stay referenced by the
		// grid items; the ma_, md_ and ms_ prefixes group them the same way as the titles added
		// below.
		Bitmap Icon1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_alaqsa1);
		Bitmap Icon2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_alaqsa2);
		Bitmap Icon3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_malaysia);
		Bitmap Icon4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_madinah);
		Bitmap Icon5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_mekkah1);
		Bitmap Icon6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_mekkah2);
		Bitmap Icon7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_mesir1);
		Bitmap Icon8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_mesir2);
		Bitmap Icon9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_subuh);
		Bitmap Icon10 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ma_turki);
		Bitmap Icon11 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_wuduk);
		Bitmap Icon12 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_iqamah);
		Bitmap Icon13 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_niat_subuh);
		Bitmap Icon14 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_niat_zuhur);
		Bitmap Icon15 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_niat_asar);
		Bitmap Icon16 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_niat_maghrib);
		Bitmap Icon17 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_niat_isya);
		Bitmap Icon18 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_takbir);
		Bitmap Icon19 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_iftitah);
		Bitmap Icon20 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_alfatihah);
		Bitmap Icon21 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_ruku);
		Bitmap Icon22 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_itidal);
		Bitmap Icon23 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_sujud);
		Bitmap Icon24 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_diantara_dua_sujud);
		Bitmap Icon25 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_tasyahud_awal);
		Bitmap Icon26 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_tasyahud_akhir);
		Bitmap Icon27 = BitmapFactory.decodeResource(getResources(),
				R.drawable.md_salam);

		Bitmap Icon28 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ms_al_lahab);
		Bitmap Icon29 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ms_alfalaq);
		Bitmap Icon30 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ms_alikhlas);
		Bitmap Icon31 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ms_annas);
		Bitmap Icon32 = BitmapFactory.decodeResource(getResources(),
				R.drawable.ms_annashr);

		// Add order fixes each tile's position, so inserting or reordering an item here shifts the
		// index that every later tile sends on click.
		gridArray.add(new GridItem_Activity(Icon1, "Azan Al Aqsa 1"));
		gridArray.add(new GridItem_Activity(Icon2, "Azan Al Aqsa 2"));
		gridArray.add(new GridItem_Activity(Icon3, "Azan Malaysia"));
		gridArray.add(new GridItem_Activity(Icon4, "Azan Madinah"));
		gridArray.add(new GridItem_Activity(Icon5, "Azan Makkah 1"));
		gridArray.add(new GridItem_Activity(Icon6, "Azan Makkah 2"));
		gridArray.add(new GridItem_Activity(Icon7, "Azan Mesir 1"));
		gridArray.add(new GridItem_Activity(Icon8, "Azan Mesir 2"));
		gridArray.add(new GridItem_Activity(Icon9, "Azan Subuh"));
		gridArray.add(new GridItem_Activity(Icon10, "Azan Turki"));
		gridArray.add(new GridItem_Activity(Icon11, "Do'a Wuduk"));
		gridArray.add(new GridItem_Activity(Icon12, "Iqamah"));
		gridArray.add(new GridItem_Activity(Icon13, "Niat Solat Subuh"));
		gridArray.add(new GridItem_Activity(Icon14, "Niat Solat Zohor"));
		gridArray.add(new GridItem_Activity(Icon15, "Niat Solat asar"));
		gridArray.add(new GridItem_Activity(Icon16, "Niat Solat Maghrib"));
		gridArray.add(new GridItem_Activity(Icon17, "Niat Solat Isya'"));
		gridArray.add(new GridItem_Activity(Icon18, "Takbiratul Ihram"));
		gridArray.add(new GridItem_Activity(Icon19, "Iftitah"));
		gridArray.add(new GridItem_Activity(Icon20, "Alfatihah"));
		gridArray.add(new GridItem_Activity(Icon21, "Ruku'"));
		gridArray.add(new GridItem_Activity(Icon22, "I'tidal"));
		gridArray.add(new GridItem_Activity(Icon23, "Sujud"));
		gridArray.add(new GridItem_Activity(Icon24, "Diantara Dua Sujud"));
		gridArray.add(new GridItem_Activity(Icon25, "Tasyahud Awal"));
		gridArray.add(new GridItem_Activity(Icon26, "Tasyahud Akhir"));
		gridArray.add(new GridItem_Activity(Icon27, "Salam"));

		gridArray.add(new GridItem_Activity(Icon28, "Surah Al-Masad"));
		gridArray.add(new GridItem_Activity(Icon29, "Surah Al-Falaq"));
		gridArray.add(new GridItem_Activity(Icon30, "Surah Al-Ikhlas"));
		gridArray.add(new GridItem_Activity(Icon31, "Surah An-Naas"));
		gridArray.add(new GridItem_Activity(Icon32, "Surah An-Nashr"));

		gridlsv = findViewById(R.id.gridview);
		imgabout = findViewById(R.id.about_us);
		imgshare = findViewById(R.id.shareimg);

		// Each tile is inflated from gridphoto_item, with gridArray as the data source.
		adapter = new GridAdapter_Activity(MainActivity.this,
				R.layout.gridphoto_item, gridArray);
		gridlsv.setAdapter(adapter);

		mPhotoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
		mPhotoSpacing = getResources().getDimensionPixelSize(
				R.dimen.photo_spacing);

		// A ViewTreeObserver allows for receiving callbacks when
		// something
		// about our view tree changes. In this case, we are
		// watching
		// for changes in size, so we can modify the number of
		// columns
		// and the size of the columns on the fly
		gridlsv.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Runs on every global layout but computes columns only while the adapter
						// reports zero. Before the grid has a width, numColumns comes out as 0 and
						// nothing is set, so a later layout pass tries again.
						if (adapter.getNumColumns() == 0) {
							// Integer division happens before Math.floor, so the floor adds
							// nothing. For example, width 1080, size 300 and spacing 10 give 1080
							// / 310 = 3 columns.
							final int numColumns = (int) Math
									.floor(gridlsv.getWidth()
											/ (mPhotoSize + mPhotoSpacing));
							if (numColumns > 0) {
								// Continuing the example, 1080 / 3 - 10 = 350 px; this same value
								// is used as the item height, which keeps the tiles square.
								final int columnWidth = (gridlsv.getWidth() / numColumns)
										- mPhotoSpacing;

								// Here we set the number of columns and
								// the
								// item
								// height (which is just equal to the column
								// width). This will trigger another layout
								// pass.
								// Therefore, it's important to note that
								// changes
								// we make here will not necessarily be seen
								// immediately.
								adapter.setNumColumns(numColumns);
								adapter.setItemHeight(columnWidth);
							}
						}
					}
				});

		gridlsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intentplay = new Intent(getApplicationContext(),
						SongPlay_Activity.class);
				// Only the position travels in the intent, under the key "position".
				intentplay.putExtra("position", position);
				Log.e("position", position + "");
				startActivity(intentplay);

			}
		});

		// Opens the about screen on top of this one, so back returns to the grid.
		imgabout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intentabout = new Intent(getApplicationContext(),
						About_Activity.class);
				startActivity(intentabout);

			}
		});

		imgshare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Shares plain text ending with the store listing address built from this package
				// name; the system resolves any app that handles text/plain.
				Intent sendIntent = new Intent();
				sendIntent.setAction (Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "I Would Like to Share With You."
						+ "You Can Download This Application from PlayStore \n https://play.google.com/store/apps/details?id="
						+ getPackageName());
				sendIntent.setType ("text/plain");
				startActivity(sendIntent);

			}

		});

	}

	/**
	 * Intercepts the back key to ask before quitting. It returns true so the default back
	 * handling, which would finish the activity, does not run; all other keys go to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean eventConsumed = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
			alert.setTitle(getString(R.string.app_name));
			alert.setIcon(R.drawable.app_icon);
			alert.setMessage("Are You Sure You Want To Quit?");
			alert.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Stops the timer and drops the pending ad runnable before finishing,
							// so no interstitial is shown after the user quits.
							t.cancel();
							h.removeCallbacks(myRunnable);
							finish();

						}
					});
			// The negative button opens the app's store page instead of cancelling. Dismissing the
			// dialog any other way leaves the activity open.
			alert.setNegativeButton("Rate App",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							final String appPackageName = getPackageName();// your
																	// application
																	// package
																	// name i.e
																	// com.my.app
							try {
								// Tries the market: scheme first; if no activity handles it, the
								// ActivityNotFoundException falls back to the web listing over
								// http.
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ appPackageName)));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id="
												+ appPackageName)));

							}

						}
					});
			alert.show();
			eventConsumed = true;
		} else
			eventConsumed = super.onKeyDown(keyCode, event);

		return eventConsumed;
	}

	@Override
	protected void onDestroy() {
		// Repeats the cleanup from the quit dialog because the activity can be destroyed without
		// going through it. Removing the callback stops the runnable from posting itself again.
		t.cancel();
		h.removeCallbacks(myRunnable);
		super.onDestroy();
	}

}
