/*
 * Extension properties that look up each view of the guide layout by id on every read, with no
 * caching. They find views only after that layout has become the activity's content, and every
 * call repeats the findViewById walk.
 */
package kotlinx.android.synthetic.main.fans_guide_layout

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanravio.service.R
import com.rd.PageIndicatorView

// The views of fans_guide_layout that GuideActivity names (what the synthetic-views plugin gave).
val Activity.action_tv: TextView get() = findViewById(R.id.action_tv)
val Activity.enter_later: View get() = findViewById(R.id.enter_later)
val Activity.get_start: View get() = findViewById(R.id.get_start)
val Activity.et_user_name: EditText get() = findViewById(R.id.et_user_name)
val Activity.page_indicator: PageIndicatorView get() = findViewById(R.id.page_indicator)
val Activity.guide_vp: ViewPager get() = findViewById(R.id.guide_vp)
