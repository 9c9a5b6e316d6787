/*
 * Collects the target for one placed widget and writes it, as JSON, into that widget's Glance
 * state. A cancelled result is set first, so the launcher keeps the widget only after a valid
 * save. save() then starts the refresh work and returns the widget id. Its rule is that a college
 * is required, plus a group or a teacher. The id comes from the launching intent. Without a valid
 * id, the screen closes before any view is built.
 */
package ru.valbelor.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.coroutines.runBlocking
import unnamed.WidgetKeys
import unnamed.WidgetRefreshScheduler

/**
 * The widgets' configure activity: college, then a group or a teacher. Saves the Target into the
 * widget's state, starts the refresh work and returns RESULT_OK.
 */
class WidgetConfigActivity : Activity() {

    /**
     * The id stays INVALID_APPWIDGET_ID until onCreate reads it from the intent. save() uses it
     * both to find the GlanceId and to build the result.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    lateinit var collegeField: EditText
    lateinit var groupField: EditText
    lateinit var teacherField: EditText
    lateinit var saveButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving without saving cancels the widget's placement.
        setResult(RESULT_CANCELED)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // A launch without the extra gets the default value, so the screen finishes at once and
        // the cancelled result stands.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        collegeField = field("Колледж")
        groupField = field("Группа")
        teacherField = field("Преподаватель (вместо группы)")
        saveButton = Button(this).apply {
            text = "Сохранить"
            setOnClickListener { save() }
        }
        // 16 dp is converted to pixels. At a density of 2.0 this gives 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(collegeField)
            addView(groupField)
            addView(teacherField)
            addView(saveButton)
        })
    }

    /**
     * Every field is a single-line plain-text input with its label as the hint.
     */
    private fun field(hint: String) = EditText(this).apply {
        this.hint = hint
        inputType = InputType.TYPE_CLASS_TEXT
        isSingleLine = true
    }

    private fun save() {
        // Input is trimmed, so a field holding only spaces counts as empty in the checks below.
        val college = collegeField.text.toString().trim()
        val group = groupField.text.toString().trim()
        val teacher = teacherField.text.toString().trim()
        // The college is checked first. With college "C1" and both other fields blank, the second
        // message is shown. Either message keeps the screen open and saves nothing.
        val refusal = when {
            college.isEmpty() -> "Укажите колледж"
            group.isEmpty() && teacher.isEmpty() -> "Укажите группу или преподавателя"
            else -> null
        }
        if (refusal != null) {
            Toast.makeText(this, refusal, Toast.LENGTH_SHORT).show()
            return
        }
        // A teacher takes precedence: group "A1" with teacher "B" gives Target(college, null, "B",
        // "B"). The chosen name is passed twice, in the third and fourth arguments.
        val target = if (teacher.isNotEmpty()) {
            Target(college, null, teacher, teacher)
        } else {
            Target(college, group, null, group)
        }
        // This blocks the UI thread until the state is written. The refresh work enqueued next can
        // therefore already read the target.
        runBlocking {
            val glanceId = GlanceAppWidgetManager(this@WidgetConfigActivity).getGlanceIdBy(appWidgetId)
            updateAppWidgetState(this@WidgetConfigActivity, glanceId) { prefs ->
                prefs[WidgetKeys.TARGET] = target.toJson()
            }
        }
        WidgetRefreshScheduler.enqueueRefreshWork(this)
        // The widget id is returned with RESULT_OK, which confirms the placement to the launcher.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }
}
