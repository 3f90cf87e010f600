/*
 * Click handler for one grid item: it keeps the adapter and the Paper bound to that item, and
 * passes each tap to the adapter's onPaperClicked.
 */
package news;

import android.view.View;

public final class PaperClickListener implements View.OnClickListener{

    public final PaperListFragment.PaperAdapter adapter;
    public final PaperListFragment.Paper paper;

    public PaperClickListener(PaperListFragment.PaperAdapter adapter, PaperListFragment.Paper paper){
        this.adapter = adapter;
        this.paper = paper;
    }

    @Override
    public final void onClick(View view) {

        adapter.onPaperClicked(paper);

    }
}
