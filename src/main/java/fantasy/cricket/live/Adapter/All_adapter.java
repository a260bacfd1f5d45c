package fantasy.cricket.live.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import fantasy.cricket.live.Java.Tb;

import java.util.ArrayList;

/**
 * A grid cell shows a game's name; a tap opens its link, as PlayerName_adapter's rows do.
 */
public class All_adapter extends PlayerName_adapter {
    private final ArrayList<Tb> teams;

    /**
     * The base class gets null name and link lists, so both overrides below must stay; the base
     * versions would throw NullPointerException on those lists.
     */
    public All_adapter(Context context, ArrayList<Tb> teams, int key, String nativeId, String interstitialId) {
        super(context, null, null, nativeId, interstitialId);
        this.teams = teams;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bind(holder, teams.get(position).getName(), teams.get(position).getLink());
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }
}
