/*
 * A pager page that reads its position from its arguments and shows a vertical list of the sample
 * orders built by DataFakeGeneratorServicesMain, through an OrdersAdapter. Create it with
 * newInstance so the argument bundle that onCreate reads is present.
 */
package ir.obridex.myapplication.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrdersAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.DataFakeGeneratorServicesMain;

public class PageFragment extends Fragment {

    /**
     * newInstance writes under this key and onCreate reads under it, so both must use the same
     * string.
     */
    private static String positionKey = "positon";
    private int position;
    RecyclerView recyclerView;

    public static PageFragment newInstance(int position) {
        PageFragment fragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() returns null for an instance not made through newInstance, and this line
        // would then throw.
        this.position = getArguments().getInt(positionKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewSubMainServices);


        // A fresh 18-item list, with its drawables, is built every time the view is created; the
        // adapter's last argument is an empty string.
        OrdersAdapter servicesAdapterr = new OrdersAdapter(getActivity(), DataFakeGeneratorServicesMain.buildServices(getActivity()), "");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // With nested scrolling off, the list scrolls together with an enclosing scrolling parent
        // rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(servicesAdapterr);


        return view;
    }

}
