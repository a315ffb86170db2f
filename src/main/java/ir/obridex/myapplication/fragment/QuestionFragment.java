/*
 * A fragment that reads an int position from its arguments and shows, in a vertical list, the 18
 * sample orders from DataFakeGeneratorServicesMain through an OrdersAdapter.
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
import ir.obridex.myapplication.model.MatchQuestionsModel;

import java.util.ArrayList;

public class QuestionFragment extends Fragment {
    /**
     * Same key string as in PageFragment; whoever builds the argument bundle must use it exactly.
     */
    private static String positionKey = "positon";
    private int position;
    RecyclerView recyclerView;
    private ArrayList<MatchQuestionsModel> questions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no factory method here. The creator must set a bundle, or getArguments()
        // returns null and this throws; a missing key yields 0.
        this.position = getArguments().getInt(positionKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewSubMainServices);


        // The list is rebuilt from DataFakeGeneratorServicesMain on every view creation, so
        // drawables are reloaded each time.
        OrdersAdapter servicesAdapterr = new OrdersAdapter(getActivity(), DataFakeGeneratorServicesMain.buildServices(getActivity()), "");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(servicesAdapterr);

        return view;
    }

}
