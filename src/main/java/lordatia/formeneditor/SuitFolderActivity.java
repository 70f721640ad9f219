/*
 * Lists the files of a folder named after the app on external storage in a grid, newest first, and
 * opens a tapped file in a full-screen dialog with share, delete and home buttons. onCreate builds
 * the folder path, and RefreshLoad fills SuitFilePathStrings. The grid adapter, zoomImage and
 * showAlertDialog all index that array by grid position, so a delete rebuilds both the array and
 * the adapter. Each tap also requests a Facebook interstitial that is shown one second after it
 * loads. A banner is added when Const.isShow is true.
 */
package lordatia.formeneditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Comparator;

@SuppressLint("NewApi")
public class SuitFolderActivity extends Activity {


    /**
     * Static so SetTEXTNOFAV works without an instance; it refers to the view of the most recently
     * created activity.
     */
    static LinearLayout ll_nofav;
    boolean ads = true;
    private InterstitialAd interstitialAd1;
    private AdView adView;
    public static Activity my_work_activity;
    /**
     * Absolute file paths in the same order as the grid cells, so a grid position indexes this
     * array directly.
     */
    private String[] SuitFilePathStrings;
    private File[] suitlistFile;
    Dialog suitdialog;
    /**
     * Stays null when storage is not mounted, and the RefreshLoad call in onCreate then throws
     * into onCreate's catch, which shows the empty message.
     */
    File suitdestination;
    GridView suitgvimage;
    Adapter suitadapter;
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Throws if called before onCreate has assigned ll_nofav.
     */
    public static void SetTEXTNOFAV() {
        ll_nofav.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd1.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
        finish();
    }


    /**
     * Any exception in setup is swallowed, so a failure leaves the grid empty and shows the empty
     * message, and the banner code below still runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {

            super.onCreate(bundle);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.folder);
            interstitialAd1 = new InterstitialAd(getApplicationContext(), getString(R.string.fb_inter));
            my_work_activity = this;
            ll_nofav = findViewById(R.id.ll_nofav);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                String appName = getResources().getString(R.string.app_name);
                // The folder is the app name directly under the external storage root; mkdirs
                // leaves an existing folder as it is.
                this.suitdestination = new File(absolutePath + "/" + appName);
                this.suitdestination.mkdirs();
            } else {
                Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
            }
            // Must run before the adapter is built, because the adapter receives the array that
            // RefreshLoad assigns.
            RefreshLoad();
            suitgvimage = findViewById(R.id.gridviewimage);
            suitadapter = new Adapter(this, SuitFilePathStrings);
            suitgvimage.setAdapter(suitadapter);
            suitgvimage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    zoomImage(position);
                }
            });
        } catch (Exception e) {
            e.toString();
            SetTEXTNOFAV();
        }
        // Only the banner depends on this flag; zoomImage loads the interstitial regardless.
        if (Const.isShow) {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);

            adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);
            adContainer.addView(adView);

            adView.loadAd();

        }

    }

    /**
     * Rebuilds SuitFilePathStrings from the folder; index i in it always matches index i in
     * suitlistFile.
     */
    private void RefreshLoad() {
        // Cleared first, so a path that is not a directory leaves no stale paths behind.
        this.SuitFilePathStrings = null;
        // If the folder is not a directory, suitlistFile keeps its previous value, or stays null
        // on the first call and the length check throws.
        if (this.suitdestination.isDirectory()) {
            this.suitlistFile = this.suitdestination.listFiles();
            Arrays.sort(this.suitlistFile, new CompareDate());
            this.SuitFilePathStrings = new String[this.suitlistFile.length];
            for (int i = 0; i < this.suitlistFile.length; i++) {
                this.SuitFilePathStrings[i] = this.suitlistFile[i].getAbsolutePath();
            }
        }
        // This only ever shows the message and never hides it, so once an empty folder has shown
        // it, it stays visible.
        if (this.suitlistFile.length == 0) {
            SetTEXTNOFAV();
        }
    }

    /**
     * Sorts files by last-modified time, newest first. For example, with s1 at 100 and s2 at 200
     * it returns 1, so s1 sorts after s2.
     */
    class CompareDate implements Comparator<File> {
        public int compare(File s1, File s2) {
            return s2.lastModified() > s1.lastModified() ? 1 : s2.lastModified() == s1.lastModified() ? 0 : -1;
        }
    }

    /**
     * Opens the file twice. The first pass reads only the bounds, and the second decodes the
     * pixels with a power-of-two sample size. Returns null if any exception occurs.
     */
    public Bitmap decodeFile(File f) {
        try {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(f);
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            // The scale doubles while halving again would still keep both sides at 390 or more.
            // For a 2000x1500 image, scale 1 gives 1000 and 750, so the scale becomes 2. At scale
            // 2 the halves are 500 and 375, and 375 < 390 stops the loop. The image decodes at
            // about 1000x750.
            final int REQUIRED_SIZE = 390;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                if (width_tmp / scale / 2 < REQUIRED_SIZE
                        || height_tmp / scale / 2 < REQUIRED_SIZE) {
                    break;
                }
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            in = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    /**
     * Every call sets a new listener and requests a new interstitial, then builds the zoom dialog.
     * The two parts sit in separate try blocks, so an ad failure does not stop the dialog from
     * opening.
     */
    private void zoomImage(final int position) {

        try {
            interstitialAd1.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Please Wait Ads is Loading", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // The ad is shown one second after loading, once the toast has appeared. The
                    // delay runs on a new Handler bound to the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd1.show();
                        }
                    }, 1000);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }
            });
            interstitialAd1.loadAd();
        } catch (Exception e) {

        }


        try {

            suitdialog = new Dialog(this);
            this.suitdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.suitdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.suitdialog.setContentView(R.layout.activity_dailog_zoom);
            ((ImageView) this.suitdialog.findViewById(R.id.imageView1)).setImageBitmap(decodeFile(new File(this.SuitFilePathStrings[position])));
            this.suitdialog.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {


                        // The authority must match a FileProvider registered for the app;
                        // otherwise getUriForFile throws and the catch below silently skips
                        // sharing.
                        Uri photoURI = FileProvider.getUriForFile(SuitFolderActivity.this,
                                "photostyle.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.provider",
                                new File(SuitFilePathStrings[position]));
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        // The MIME type is always image/jpeg, whatever the file actually contains.
                        sharingIntent.setType("image/jpeg");
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        startActivity(Intent.createChooser(sharingIntent, "Share image using"));

                    } catch (Exception e) {
                        e.toString();
                    }
                }
            });
            this.suitdialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showAlertDialog(position);
                }
            });
            // Home closes both the dialog and this activity, which returns to the previous screen.
            this.suitdialog.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SuitFolderActivity.this.suitdialog.dismiss();
                    finish();
                }
            });
            this.suitdialog.show();
            // Fills the screen; it is set after show() so the window is laid out.
            this.suitdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e2) {
            e2.toString();
        }
    }

    /**
     * Asks for confirmation. Yes deletes the file at position, reloads the list and closes both
     * dialogs; No closes only the confirmation.
     */
    @SuppressLint("SetTextI18n")
    private void showAlertDialog(final int position) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_dailog);
            ((TextView) dialog.findViewById(R.id.txtmsg)).setText("Do you want to delete image?");
            dialog.findViewById(R.id.btyesss).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // The result of delete is not checked; RefreshLoad re-reads the folder, so the
                    // grid shows whatever files remain.
                    new File(SuitFolderActivity.this.SuitFilePathStrings[position]).delete();
                    SuitFolderActivity.this.RefreshLoad();
                    // A new adapter is needed because RefreshLoad assigned a new array, while the
                    // old adapter still holds the previous one.
                    SuitFolderActivity.this.suitadapter = new Adapter(SuitFolderActivity.this, SuitFolderActivity.this.SuitFilePathStrings);
                    SuitFolderActivity.this.suitadapter.notifyDataSetChanged();
                    SuitFolderActivity.this.suitgvimage.setAdapter(SuitFolderActivity.this.suitadapter);
                    dialog.dismiss();
                    // Closing the zoom dialog as well prevents it from showing a file that is now
                    // deleted, at a position that may now belong to another image.
                    SuitFolderActivity.this.suitdialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btnooo).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception ee) {
            ee.toString();
        }


    }
}
