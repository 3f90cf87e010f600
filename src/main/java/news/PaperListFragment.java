/*
 * Shows a two-column grid of newspaper entries and a banner ad, and opens the chosen paper's site
 * in PaperViewActivity. onCreateView inflates the layout and starts the ad request. Only when an
 * active network is reported does it refill papers with sixteen fixed entries and attach a
 * GridLayoutManager and a PaperAdapter. PaperAdapter binds each Paper's title, picks its drawable
 * by matching the id string, and sets a PaperClickListener that calls back into onPaperClicked.
 * The adapter holds the fragment's own papers list by reference, not a copy. Once an ad has
 * loaded, its listener adds margins around the RecyclerView.
 */
package news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.englishnewslive.R;
import com.jalbevan.englishnewslive.activity.PaperViewActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class PaperListFragment extends Fragment {

    private static final String TAG = "ContentValues";

    /**
     * Created empty in the constructor and refilled in onCreateView. The PaperAdapter built there
     * reads this same list object.
     */
    public ArrayList<Paper> papers;
    /**
     * Reassigned on every onCreateView. The ad listener reads this field when it fires, so it acts
     * on the grid of the most recently created view.
     */
    public RecyclerView recyclerView;

    public PaperListFragment() {
        // The no-argument constructor is what the framework uses to re-create fragments, so the
        // list must be ready here. It starts empty, so clear() and size() work before any entries
        // exist.
        papers = new ArrayList<>();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to the container itself.
        View view = inflater.inflate(R.layout.fragment_paper, container, false);
        recyclerView = view.findViewById(R.id.rvPaper);

        //Ads
        AdView mAdView = view.findViewById(R.id.adView);
        // The ad request is built and loaded before the network check, so it runs whether or not
        // the grid gets filled.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // requireContext throws if the fragment is not attached to a context.
        ConnectivityManager conMgr = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // With no active network, papers keeps its previous contents and no layout manager or
        // adapter is set, so the grid shows nothing.
        if (activeNetwork != null) {

        // Clear the list and add the papers

            papers.clear();
                      // The clear() above stops entries piling up when onCreateView runs again on
                      // the same instance. The order here is the grid order: indexes 0 and 1 fill
                      // the first row and index 2 starts the second, so sixteen entries make eight
                      // rows. Each id must match a case in onBindViewHolder to get an image. Each
                      // title and link are what onPaperClicked sends on.
                      papers.add(new Paper("id_TimesOfIndia","Times Of India", "https://timesofindia.indiatimes.com/"));
            papers.add(new Paper("id_Hindu","The Hindu","https://www.thehindu.com/"));
            papers.add(new Paper("id_HindustanTimes","Hindustan Times","https://www.hindustantimes.com/"));
            papers.add(new Paper("id_IndianExpress","The Indian Express","https://indianexpress.com/"));
            papers.add(new Paper("id_Pioneer","The Pioneer","https://www.dailypioneer.com/"));
            papers.add(new Paper("id_DeccanHerald","Deccan Herald","https://www.deccanherald.com/"));
            papers.add(new Paper("id_Telegraph","The Telegraph","https://www.telegraphindia.com/"));
            papers.add(new Paper("id_DNA","DNA","https://www.dnaindia.com/"));
            papers.add(new Paper("id_DeccanChronicle","Deccan Chronicle","https://www.deccanchronicle.com/"));
            papers.add(new Paper("id_AsianAge","The Asian Age","https://www.asianage.com/"));
            papers.add(new Paper("id_EconomicTime","The Economics Time","https://economictimes.indiatimes.com/"));
            papers.add(new Paper("id_BusinessStandard","Business Standard","https://www.business-standard.com/"));
            papers.add(new Paper("id_FinantialExpress","Finantial Express","https://www.financialexpress.com/"));
            papers.add(new Paper("id_NewIndianExpress","New Indian Express","https://www.newindianexpress.com/"));
            papers.add(new Paper("id_Mint","Mint","https://www.livemint.com/"));
            papers.add(new Paper("id_Tribune","The Tribune","https://www.tribuneindia.com/"));

            // With span count 2 and one span per item, position p sits in row p / 2, column p % 2.
            // For example, position 5 lands in row 2, column 1, counting from zero.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

            // The adapter reads papers by reference, so it shows the list as filled just above.
            PaperAdapter adapter = new PaperAdapter(papers);
            recyclerView.setAdapter(adapter);

      }


        //Ad Load Listner
        mAdView.setAdListener(new AdListener() {
            // Only onAdLoaded() changes the layout; the others just log.
            @Override
            public final void onAdLoaded() {
                Log.e(TAG, "Google onAdLoaded");


                // getLayoutParams returns whatever type the parent layout uses. Only
                // margin-capable params accept setMargins, so any other type is left untouched.
                // The values are pixels: 8 left and right, 0 top, 150 bottom.
                if (recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(8,0,8,150);
                    // Changing the params object in place does not trigger a layout pass by
                    // itself. requestLayout makes the new margins take effect now rather than at
                    // some later relayout.
                    recyclerView.requestLayout();
                }


            }

            @Override
            public final void onAdClosed() {
                Log.e(TAG, "Google onAdClosed");
            }

            @Override
            public final void onAdOpened() {
                Log.e(TAG, "Google onAdOpened");
            }
        });
        return view;
    }

        /**
         * A non-static inner class, so it can reach PaperListFragment.this for the activity,
         * resources and startActivity. It extends the raw Adapter type, which is why
         * onBindViewHolder has to cast its holder.
         */
        public final class PaperAdapter extends RecyclerView.Adapter{

        public ArrayList<Paper> papers;

        public PaperAdapter(ArrayList<Paper> papers){
            this.papers = papers;
        }

        @Override
        public final int getItemCount() {
            // Reads the list's size on every call. After onCreateView fills the list, this is 16.
            return papers.size();
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(PaperListFragment.this.getActivity());
            View view = layoutInflater.inflate(R.layout.adapter_news_paper, null);
            // The holder looks up its two child views once at creation, so later binds reuse them
            // instead of searching again.
            PaperViewHolder paperViewHolder = new PaperViewHolder(view);
            return paperViewHolder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,  int position) {

            // The cast holds because onCreateViewHolder() only ever creates PaperViewHolder.
            PaperViewHolder holder = (PaperViewHolder)viewHolder;

            // position runs from 0 to getItemCount() - 1 and indexes the shared list directly.
            Paper paper = papers.get(position);

            holder.name.setText(paper.title);

            // A switch on a String compares with equals, so ids must match exactly. A null id
            // throws NullPointerException. An id with no matching case leaves the ImageView's
            // current drawable in place.
            switch (paper.id){

                // Each case loads a drawable resource through ResourcesCompat with a null theme,
                // so the drawable is resolved without theme attributes.
                case "id_TimesOfIndia":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.timesofindia_paper,
                                            null));
                    break;
                case "id_Hindu":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.thehindu_paper,
                                            null));
                    break;
                case "id_HindustanTimes":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.hindustan_paper,
                                            null));
                    break;
                case "id_IndianExpress":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.indianexpress_paper,
                                            null));
                    break;
                case "id_Pioneer":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.pioneer_paper,
                                            null));
                    break;
                case "id_DeccanHerald":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.deccanherald_paper,
                                            null));
                    break;
                case "id_Telegraph":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.telegrapgh_paper,
                                            null));
                    break;
                case "id_DNA":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.dna_paper,
                                            null));
                    break;
                case "id_DeccanChronicle":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.deccancronicle_paper,
                                            null));
                    break;
                case "id_AsianAge":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.asianage_paper,
                                            null));
                    break;
                case "id_EconomicTime":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.economictime_paper,
                                            null));
                    break;
                case "id_BusinessStandard":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.business_paper,
                                            null));
                    break;
                case "id_FinantialExpress":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.financialexprss_paper,
                                            null));
                    break;
                case "id_NewIndianExpress":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.newindianexpress_paper,
                                            null));
                    break;
                case "id_Mint":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.mint_paper,
                                            null));
                    break;
                case "id_Tribune":
                    holder.image.setImageDrawable(
                            ResourcesCompat
                                    .getDrawable(
                                            PaperListFragment.this.getResources(),
                                            R.drawable.tribune_paper,
                                            null));
                    break;

            }
            // A new listener is set on every bind and replaces the one from the item view's
            // previous use. A tap therefore reports the paper bound to that view now, not one from
            // an earlier position.
            holder.itemView.setOnClickListener(new PaperClickListener(this,paper));
        }

        // Opens the paper's site in PaperViewActivity
        public final void onPaperClicked(Paper paper) {
            // All three extras are Strings. NOTIFY_FLAG is the string "0", not an int, so the
            // receiver must read it as a String.
            Intent intent = new Intent(PaperListFragment.this.getActivity(), PaperViewActivity.class);
            intent.putExtra("P_LINK", paper.link);
            intent.putExtra("P_NAME", paper.title);
            intent.putExtra("NOTIFY_FLAG", "0");
            // Fragment.startActivity throws if the fragment is not attached to a host at the
            // moment of the tap.
            PaperListFragment.this.startActivity(intent);
        }

    }

    /**
     * Caches the image and title views of one item layout. It is created only in
     * onCreateViewHolder and reused across binds.
     */
    public final class PaperViewHolder extends RecyclerView.ViewHolder{
            public ImageView image;
            public TextView name;

            public PaperViewHolder(View view){
                super(view);
                image = view.findViewById(R.id.ivPaperImg);
                name = view.findViewById(R.id.tvPaperName);
            }
    }

    /**
     * A non-static inner class, so every new Paper needs an enclosing fragment instance.
     * onCreateView supplies this implicitly when it builds the list.
     */
    public final class Paper{
            /**
             * Selects the drawable in onBindViewHolder. It is not shown to the user.
             */
            public String id;
            public String title;
            /**
             * Sent unchanged as the P_LINK extra when the item is tapped.
             */
            public String link;

            public Paper(String id, String title, String link){
                this.id = id;
                this.title = title;
                this.link = link;
            }

        }
}
