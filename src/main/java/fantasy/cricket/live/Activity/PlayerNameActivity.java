/*
 * Shows a list of guide entries chosen by the integer "key" extra. For keys 1 and 2 it fills two
 * parallel lists of titles and page URLs in code and hands them to PlayerName_adapter as a
 * vertical list. For key 10 it listens to a Firebase node and rebuilds an All_adapter grid of Tb
 * records on every change. Banner and interstitial ads are created only when all four ad id extras
 * are present, while the native id and the third interstitial id are passed to the adapters either
 * way. Back navigation shows a loaded interstitial, and onDestroy releases the ads and the
 * database listener.
 */
package fantasy.cricket.live.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fantasy.cricket.live.Adapter.All_adapter;
import fantasy.cricket.live.Adapter.PlayerName_adapter;
import fantasy.cricket.live.Java.CheckNetwork;
import fantasy.cricket.live.Java.Tb;
import fantasy.cricket.live.R;

import java.util.ArrayList;

public class PlayerNameActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private final String TAG = PlayerNameActivity.class.getSimpleName();
    /**
     * Parallel with websitelist: the title at index i is shown with the URL at the same index, so
     * both lists must be filled in the same order and to the same length.
     */
    private ArrayList<String> playername;
    private ArrayList<String> websitelist;
    private AdView adView;
    /**
     * Stays null unless all four ad id extras are present; onBackPressed and onDestroy both test
     * for that.
     */
    private InterstitialAd interstitialAd;

    /**
     * Set only in the key 10 branch, together with listener, so onDestroy can treat a non-null
     * listener as proof that reference is set too.
     */
    DatabaseReference reference;
    ValueEventListener listener;
    ArrayList<Tb> teams;
    All_adapter All_ada;
    private PlayerName_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_name);
        // Requires the activity theme to supply an action bar, since getSupportActionBar returns
        // null otherwise and this call would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra names are matched exactly as spelled, so the sending activity must use the
        // same keys.
        String FacebookBanner2 = getIntent().getStringExtra("FacebookBanner2");
        String Facebooknterstitial2 = getIntent().getStringExtra("Facebooknterstitial2");
        String Facebooknterstitial3 = getIntent().getStringExtra("Facebooknterstitial3");
        String FacebookNative1 = getIntent().getStringExtra("FacebookNative1");

        // All four ids are required here, even though only the banner and the second interstitial
        // id are used inside this block.
        if (FacebookBanner2 != null && Facebooknterstitial2 != null&& Facebooknterstitial3 != null&& FacebookNative1!= null)
        {
            adView = new AdView(this,FacebookBanner2, AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();

            interstitialAd = new InterstitialAd(this, Facebooknterstitial2);
            // The listener only logs. Showing the ad is left to onBackPressed, which checks
            // isAdLoaded first.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });

            // Loading is asynchronous, so the ad may still be unloaded when the user presses back.
            interstitialAd.loadAd();

        }

        // With no connection the whole list setup is skipped: no adapter is attached and no
        // message is shown.
        if (!CheckNetwork.isInternetAvailable(PlayerNameActivity.this)) {//returns true if internet available//

        } else {
            recyclerView = findViewById(R.id.mainRecycler);
            playername = new ArrayList<String>();
            websitelist=new ArrayList<String>();
            String key_value = getIntent().getStringExtra("key");
            String title = getIntent().getStringExtra("Team");
            getSupportActionBar().setTitle(title);
            // The key extra must hold a decimal integer. Integer.parseInt throws
            // NumberFormatException otherwise, including when the extra is absent and key_value is
            // null.
            int keyc = Integer.parseInt(key_value);
            // Key 1 builds 13 titles and 13 matching URLs.
            if (keyc == 1) {
                playername.add("Ludo");
                playername.add("Free Fire");
                playername.add("Speed Chess");
                playername.add("Bubble Shooter");
                playername.add("Fantasy Cricket");
                playername.add("WCC 2");
                playername.add("Rummy");
                playername.add("Fruit Chop");
                playername.add("Runner No- 1");
                playername.add("Pool");
                playername.add("Quiz");
                playername.add("Fantasy Football");
                playername.add("More Games");

                websitelist.add("https://guidesite.example/mpl-ludo-game-online");
                websitelist.add("https://guidesite.example/play-free-fire-game-on-mpl");
                websitelist.add("https://guidesite.example/online-chess-game-mpl");
                websitelist.add("https://guidesite.example/play-bubble-shooter-game-on-mpl-app");
                websitelist.add("https://guidesite.example/how-to-play-fantasy-cricket-on-mpl");
                websitelist.add("https://guidesite.example/about-wcc2-world-cricket-championship-2");
                websitelist.add("https://guidesite.example/play-rummy-online-on-mpl-app");
                websitelist.add("https://guidesite.example/fruit-chop-game-online-mpl");
                websitelist.add("https://guidesite.example/runner-no1-game-online-mpl");
                websitelist.add("https://guidesite.example/8-ball-pool-game-on-mpl");
                websitelist.add("https://guidesite.example/play-the-quiz-online-on-mpl");
                websitelist.add("https://guidesite.example/play-mpl-fantasy-football-about-fantasy");
                websitelist.add("https://guidesite.example/more-games");

                // FacebookNative1 and Facebooknterstitial3 reach the adapter even when the ad
                // block above was skipped, so they may be null here.
                adapter = new PlayerName_adapter(this, playername,websitelist, FacebookNative1, Facebooknterstitial3);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

            }

            // Keys are tested with separate ifs. Key 2 builds 24 titles and 24 URLs, and any key
            // other than 1, 2 or 10 leaves the list without an adapter.
            if (keyc == 2) {

                playername.add("Sniper – Shoot");
                playername.add("Football Stars ");
                playername.add("Carrom");
                playername.add("Kite Up");
                playername.add("Go Ride");
                playername.add("Basketball");
                playername.add("Build Up");
                playername.add("Bloxmash");
                playername.add("Bubble Shooter");
                playername.add("Planet Chaos");
                playername.add("Space Breaker");
                playername.add("Gem Crush");
                playername.add("Monster Truck");
                playername.add("Maze Up");
                playername.add("Fruit Dart");
                playername.add("Tuk Tuk Go");
                playername.add("Can Jump");
                playername.add("Flipster");
                playername.add("Pro cricket");
                playername.add("Run Out");
                playername.add("Pool");
                playername.add("Runner No. 1");
                playername.add("Fruit chop");
                playername.add("Earn free Tokens");


                websitelist.add("https://guidesite.example/sniper-shoot-those-zombies-down");
                websitelist.add("https://guidesite.example/football-stars-make-highscore-your-goal");
                websitelist.add("https://guidesite.example/carrom-best-online-tabletop-game");
                websitelist.add("https://guidesite.example/kite-up-fly-your-kite-and-score-high");
                websitelist.add("https://guidesite.example/go-ride-exciting-bike-riding-game");
                websitelist.add("https://guidesite.example/basketball-addictive-ballgame");
                websitelist.add("https://guidesite.example/build-up-entertaining-3d-puzzle-game");
                websitelist.add("https://guidesite.example/bloxmash-match-tiles-and-build-fortune");
                websitelist.add("https://guidesite.example/bubble-shooter-burst-bubbles-and-score");
                websitelist.add("https://guidesite.example/planet-chaos-pave-your-way-through");
                websitelist.add("https://guidesite.example/space-breaker-best-brick-breaker-game");
                websitelist.add("https://guidesite.example/gem-crush-best-match-3-game");
                websitelist.add("https://guidesite.example/monster-truck-thrilling-racing-game");
                websitelist.add("https://guidesite.example/maze-up-jump-up-unlimited");
                websitelist.add("https://guidesite.example/fruit-dart-fun-fruit-game");
                websitelist.add("https://guidesite.example/tuk-tuk-go-fun-auto-rickshaw-ride");
                websitelist.add("https://guidesite.example/can-jump-simple-fun-addictive-game");
                websitelist.add("https://guidesite.example/flipster-flip-jump-and-win");
                websitelist.add("https://guidesite.example/pro-cricket-fans-favorite-game");
                websitelist.add("https://guidesite.example/run-out-fast-paced-cricket-based-game");
                websitelist.add("https://guidesite.example/pool-fun-battle-game");
                websitelist.add("https://guidesite.example/runner-no-1-best-endless-running-game");
                websitelist.add("https://guidesite.example/fruit-chop-best-fruit-slicing-game");
                websitelist.add("https://guidesite.example/how-to-earn-free-tokens-in-mpl");

                adapter = new PlayerName_adapter(this, playername,websitelist, FacebookNative1, Facebooknterstitial3);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

            }

            if (keyc == 10) {
                // keepSynced keeps a local copy of this node up to date, so later reads can be
                // served from the cache.
                reference = FirebaseDatabase.getInstance().getReference("z Play Game");
                reference.keepSynced(true);

                teams = new ArrayList<>();
                // addValueEventListener stays attached and runs again on every change under the
                // node, not just once, until onDestroy removes it.
                listener = reference.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Clearing first stops repeated callbacks from piling up entries. For
                        // example, 5 children followed by an update to 6 gives 6 items, not 11.
                        teams.clear();

                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            // Firebase maps each child's fields onto Tb, which requires Tb to have
                            // a no-argument constructor.
                            Tb u = ds.getValue(Tb.class);
                            teams.add(u);
                        }
                        // A fresh adapter is built on every data change. It receives keyc, which
                        // is always 10 in this branch.
                        All_ada = new All_adapter(PlayerNameActivity.this, teams, keyc, FacebookNative1, Facebooknterstitial3);
                        recyclerView.setAdapter(All_ada);
                        // Records are laid out two per row.
                        recyclerView.setLayoutManager(new GridLayoutManager(PlayerNameActivity.this, 2));

                    }


                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // This fires when the read fails or is refused by the database, but the
                        // message always points to the connection.
                        Toast.makeText(PlayerNameActivity.this, "Please check your internet", Toast.LENGTH_SHORT).show();
                    }

                });
            }

        }

    }

    public void onBackPressed() {
        // The ad is shown only if loading finished. Otherwise back proceeds straight away.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show(); }
        // Called in both cases, so the activity finishes whether or not an ad was shown.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow is routed through onBackPressed, so it behaves like Back, including the
        // interstitial. There is no return here, so control falls through to the share check,
        // which fails for this id, and then on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Builds a plain-text share whose store link ends with this app's package name, read at
        // runtime.
        if (id == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "Install the MPL guide application. Provide all types of MPL guide details Everything below this app is available.\n MPL Guide\n MPL SuperTeam\n MPL Tournaments\n MPL Battles\n MPL Games\n KYC and Withdrawal\n Game Play\nSo, Share this app with your friends and family.\n \nhttps://play.google.com/store/apps/details?id="
                    + getApplicationContext().getPackageName();
            String shareSub = "Your Sub is here";
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share Using"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where ads were never created because an ad id extra was
        // missing, or where no database listener was added.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (listener != null) {
            // reference is non-null here because listener is only ever assigned right after
            // reference in the key 10 branch.
            reference.removeEventListener(listener);
        }

        // Called last, after the ads and listener are released, so no callback reaches this
        // activity's views once it is gone.
        super.onDestroy();
    }
}
