/*
 * Shows the channel list. onCreateView sets some static state once, resolves a Firebase database
 * instance from the app's options and starts an ad load. When a network is active, it also asks
 * ChannelDataSource for the channel node with a ChannelListener, which fills channels and attaches
 * a ChannelAdapter. The adapter binds each ChannelItem to a row, picks a logo drawable from the
 * item's key, and gives each row a ChannelClickListener that opens the screen for its link. When
 * the ad loads, the list gets extra margins.
 */
package news;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.englishnewslive.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import a6.om2;
import data.ChannelDataSource;
import app.ui.listeners.FcmTokenCallback;

public class ChannelFragment extends Fragment {
    public RecyclerView channelList;
    public ChannelAdapter channelAdapter;
    public ChannelDataSource channelSource;

    /**
     * Shared by reference with ChannelAdapter.items, so ChannelListener's clear-and-refill is what
     * the list shows. It stays empty until the first read returns.
     */
    public ArrayList<ChannelItem> channels = new ArrayList<>();
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Every throwable raised while building the view, checked or not, reaches the catch at the
        // end and is rethrown unchanged through rethrow.
        try {
            View view = layoutInflater.inflate(R.layout.fragment_channel, viewGroup, false);
            Context context = requireContext();
            // The class lock plus the null check run this block only while p3.h_2.i is null, so at
            // most one fragment view sets these static fields and later views skip it.
            synchronized (p3.h_2.class) {
                if (p3.h_2.i == null) {
                    // The application context is stored rather than the fragment's context, so the
                    // static field does not keep an activity alive.
                    p3.h_2.i = context.getApplicationContext();
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        p3.h_2.h = m3.d_2.class.getConstructor(Context.class).newInstance(context);
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException("Android classes not found. Are you using the firebase-client-android artifact?");
                    } catch (NoSuchMethodException e) {
                        throw new RuntimeException("Failed to instantiate AndroidPlatform class.  Using ProGuard?  See http://stackoverflow.com/questions/26273929/what-proguard-configuration-do-i-need-for-firebase-on-android",
                                e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException("Failed to instantiate AndroidPlatform class.", e);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to instantiate AndroidPlatform class.", e);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Failed to instantiate AndroidPlatform class.", e);
                    }
                }
            }

            // Looks up the Firebase database instance for the app's database URL.
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            String databaseUrl = firebaseApp.getOptions().getDatabaseUrl();
            // With no configured URL, one is derived from the project ID through
            // FcmTokenCallback.concatPair. With neither, om2 is thrown.
            if (databaseUrl == null) {
                if (firebaseApp.getOptions().getProjectId() == null) {
                    throw new om2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                StringBuilder builder = new StringBuilder().append("https://");
                databaseUrl = FcmTokenCallback.concatPair(builder, firebaseApp.getOptions().getProjectId(), "-default-rtdb.firebaseio.com");
            }
            i9.a_2 database;
            synchronized (i9.a_2.class) {
                // Checked under the i9.a_2 class lock, so an empty URL, configured or derived,
                // throws before the component is fetched.
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new om2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                i9.b_2 component = firebaseApp.get(i9.b_2.class);
                // Throws NullPointerException with this message if the app has no such component.
                Preconditions.checkNotNull(component, "Firebase Database component is not present.");
                l9.a_2 parsedUrl = l9.b_2.a(databaseUrl);
                // The URL is rejected with om2 when parsedUrl.b.q is positive. The message names
                // the URL and that parsed part.
                if (parsedUrl.b.q > 0) {
                    throw new om2("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.b.toString());
                }
                database = component.a(parsedUrl.a);
            }
            synchronized (database) {
                synchronized (database.a) {}
            }

            // Channel reads go to the URL in the fb_url string resource, not to the databaseUrl
            // resolved above.
            this.channelSource = new ChannelDataSource(getString(R.string.fb_url));
            this.channelList = view.findViewById(R.id.rvChannel);
            this.progressBar = view.findViewById(R.id.progressBar);

            AdView adView = view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad load starts whether or not a network is active.
            adView.loadAd(adRequest);
            // A null active network info counts as offline. In that case no read is started,
            // channels stays empty and no adapter is set on the list.
            boolean isConnected = ((ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
            if (isConnected) {

                // Shown before the read starts. ChannelListener hides it in both onData and
                // onFailure.
                this.progressBar.setVisibility(View.VISIBLE);
                try {
                    // Any exception from starting the request is caught here, shown as a toast, and
                    // the progress bar is hidden.
                    this.channelSource.read(new ChannelListener(this));

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Loaded", Toast.LENGTH_SHORT).show();
                    this.progressBar.setVisibility(View.GONE);
                }

            }
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    Log.e("ContentValues", "Google onAdLoaded");
                    RecyclerView recyclerView = ChannelFragment.this.channelList;

                    // Margins are applied only when the list's layout params support them.
                    // setMargins takes pixels, so the bottom margin is 150 px at any screen
                    // density.
                    if (recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(8, 0, 8, 150);
                        // Needed so the changed margins are applied in a new layout pass.
                        recyclerView.requestLayout();
                    }
                }

                @Override
                public void onAdOpened() {
                    Log.e("ContentValues", "Google onAdOpened");
                }

                @Override
                public void onAdClosed() {
                    Log.e("ContentValues", "Google onAdClosed");
                }
            });
            return view;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only satisfies the compiler's return check.
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable
        // propagates as is.
        throw (T) thrown;
    }

    /**
     * An inner class, so each instance is made through a fragment, as in fragment.new ChannelItem.
     * key picks the row icon, the first character of link picks the screen opened, and name is
     * shown and passed along.
     */
    public final class ChannelItem {

        public String key;

        public String name;

        public String link;

        public ChannelItem(String key, String name, String link) {
            this.key = key;
            this.name = name;
            this.link = link;
        }
    }

    /**
     * Holds the row's name text and icon views, looked up once per holder.
     */
    public final class ChannelViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ImageView imageView;

        public ChannelViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.tvChannelName);
            this.imageView = view.findViewById(R.id.ivNewsImg);
        }
    }

    /**
     * Adapter over the list passed in, used as given. ChannelListener passes fragment.channels
     * itself.
     */
    public final class ChannelAdapter extends RecyclerView.Adapter {

        public ArrayList<ChannelItem> items;

        /**
         * Lets ChannelClickListener reach the fragment to build and start its intent.
         */
        final ChannelFragment fragment = ChannelFragment.this;

        public ChannelAdapter(ArrayList<ChannelItem> items) {
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent; parent and viewType are not used.
            return new ChannelViewHolder(LayoutInflater.from(ChannelFragment.this.getActivity()).inflate(R.layout.adapter_channels, null));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ChannelViewHolder channelHolder = (ChannelViewHolder) viewHolder;
            ChannelItem item = this.items.get(position);
            channelHolder.textView.setText(item.name);
            String key = item.key;
            // 65535 marks an unknown key. For such rows the image view is cleared, so a recycled
            // holder shows no earlier icon. A null key throws NullPointerException in
            // the switch.
            char iconIndex = 65535;
            // This works in two steps: the key maps to an index, then the index maps to a
            // drawable. For example, "id_Wion" gives 6 and wion_tv. A string switch is
            // case-sensitive, so "id_wion" matches no case, stays 65535 and the image is cleared.
            switch (key) {
                case "id_News18":
                    iconIndex = 0;
                    break;
                case "id_Cna":
                    iconIndex = 1;
                    break;
                case "id_EtNow":
                    iconIndex = 2;
                    break;
                case "id_TimesNow":
                    iconIndex = 3;
                    break;
                case "id_MirrorTv":
                    iconIndex = 4;
                    break;
                case "id_Ndtv":
                    iconIndex = 5;
                    break;
                case "id_Wion":
                    iconIndex = 6;
                    break;
                case "id_IndiaToday":
                    iconIndex = 7;
                    break;
                case "id_DdIndia":
                    iconIndex = 8;
                    break;
                case "id_AlJazeera":
                    iconIndex = 9;
                    break;
                case "id_Republic":
                    iconIndex = 10;
                    break;
                case "id_DWnews":
                    iconIndex = 11;
                    break;
            }
            switch (iconIndex) {
                case 0:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.news18_tv, null));
                    break;
                case 1:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.cna_tv, null));
                    break;
                case 2:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.et_now_tv, null));
                    break;
                case 3:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.times_now_tv, null));
                    break;
                case 4:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.mirror_now_tv, null));
                    break;
                case 5:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.ndtv_tv, null));
                    break;
                case 6:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.wion_tv, null));
                    break;
                case 7:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.india_today_tv, null));
                    break;
                case 8:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.dd_india_tv, null));
                    break;
                case 9:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.aljazeera_tv, null));
                    break;
                case 10:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.republic_tv, null));
                    break;
                case 11:
                    channelHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.dw_tv, null));
                    break;
                default:
                    channelHolder.imageView.setImageDrawable(null);
            }
            // A new listener on every bind replaces the old one, so a recycled row opens the item
            // it now shows.
            channelHolder.itemView.setOnClickListener(new ChannelClickListener(this, item));
        }
    }
}
