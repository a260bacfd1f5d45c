/*
 * Binds two parallel lists, names and links, to RecyclerView rows whose root view is a single
 * TextView. Position i shows name i and opens link i. If an interstitial id is given, the
 * constructor creates one interstitial and starts loading it. Each row tap shows that interstitial
 * if it has loaded, then opens the link with an ACTION_VIEW intent. All_adapter reuses bind and
 * overrides onBindViewHolder and getItemCount to supply rows from its own list.
 */
package fantasy.cricket.live.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import fantasy.cricket.live.R;

import java.util.ArrayList;

/**
 * Row i shows name i; a tap opens link i, after the interstitial when it has loaded.
 */
public class PlayerName_adapter extends RecyclerView.Adapter<PlayerName_adapter.ViewHolder> {
    private final Context context;
    /**
     * getItemCount counts only playername, and binding reads websitelist at the same position, so
     * websitelist needs at least as many entries as playername.
     */
    private final ArrayList<String> playername;
    private final ArrayList<String> websitelist;
    private InterstitialAd interstitialAd;

    public PlayerName_adapter(Context context, ArrayList<String> playername, ArrayList<String> websitelist, String nativeId, String interstitialId) {
        this.context = context;
        this.playername = playername;
        this.websitelist = websitelist;
        // With a null interstitialId no ad is created, and taps open the link directly.
        if (interstitialId != null) {
            interstitialAd = new InterstitialAd(context, interstitialId);
            interstitialAd.loadAd();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of the row layout must be a TextView, or this cast fails.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.player_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bind(holder, playername.get(position), websitelist.get(position));
    }

    void bind(ViewHolder holder, String name, String link) {
        holder.name.setText(name);
        holder.itemView.setOnClickListener(v -> {
            // An ad that has not loaded is skipped, not waited for, and the link opens straight
            // after show() in either case.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        });
    }

    @Override
    public int getItemCount() {
        return playername.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
