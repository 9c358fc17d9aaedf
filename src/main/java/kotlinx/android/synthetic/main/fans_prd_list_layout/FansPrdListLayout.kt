package kotlinx.android.synthetic.main.fans_prd_list_layout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanravio.service.R

// Stand-in for the removed synthetic view accessor of layout fans_prd_list_layout.
val Fragment.prd_rv: RecyclerView? get() = view?.findViewById(R.id.prd_rv)
