/*
 * A bottom popup for sending a confession letter. The user picks a card type from a server config,
 * picks or writes the letter text, and sends. onCreate wires clicks and the input field, then
 * loads the config. applyConfig fills the card list and template pools, builds one view per card
 * and picks a default card. selectedCardIndex then drives the text limit, template pool, preview
 * image and price line. letterContent mirrors the input field, and isSettingText marks
 * programmatic edits so isTemplateUsed survives them. On the select tab, Send only checks the
 * balance and switches to the write tab; on the write tab it hands a LetterData to clickCallBack.
 */
package com.zy.gamapp.dialogs

import recharge.RechargeConfig
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.databinding.DialogConfessionLetterPopupBinding
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.helper.ImageLoader2
import com.zy.gamapp.model.responseBean.ConfessionLetterModels.CardItem
import com.zy.gamapp.model.responseBean.ConfessionLetterModels.ConfigResponse
import com.zy.gamapp.model.responseBean.ConfessionLetterModels.TextTemplateItem
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity
import java.util.Collections
import java.util.Random

class ConfessionLetterPopupDialog(context: Context) :
    BaseBottomPopWindow<DialogConfessionLetterPopupBinding, ConfessionLetterPopupDialog.LetterData?>(
        context
    ), View.OnClickListener {
    /** The letter sent: its text, the gift of the chosen card and how many of it (one letter). */
    data class LetterData(
        val content: String,
        val giftId: Int,
        val giftCount: Int,
        val isSystemText: Boolean
    )

    /**
     * Sorted by sortOrder in applyConfig; position i here matches the view at position i in
     * cardViews, whose tag is also i, so both lists are rebuilt together in buildCardViews.
     */
    private val cardItems = ArrayList<CardItem>()
    private val cardViews = ArrayList<View>()
    private val random = Random()

    //===================  数据  ==========================
    private var selectedTab = TAB_SELECT
    /**
     * Stays -1 until a config arrives, so selectedCardItem is null and refreshCardSelection does
     * nothing before then.
     */
    private var selectedCardIndex = -1
    /**
     * Kept equal to the input text by the watcher and by every programmatic setText; when empty,
     * getLetterContent falls back to a template or a default line.
     */
    private var letterContent = ""
    private var letterEditText: EditText? = null
    private var letterCountView: TextView? = null
    /**
     * True while the shown text came from a template; reported as isSystemText in the sent
     * LetterData and cleared when the user edits the text.
     */
    private var isTemplateUsed = false
    /**
     * Set only around programmatic setText calls, so the text watcher can tell those from user
     * typing and leave isTemplateUsed alone.
     */
    private var isSettingText = false
    /**
     * The balance from the config, or 0 when the response is null; Send compares it with the card
     * price.
     */
    private var diamondBalance = 0
    /**
     * 10 applies only to the filter set in initLetterInput before any config arrives;
     * Int.MAX_VALUE means no limit and removes the filter.
     */
    private var maxLength = 10
    private var selectContentView: View? = null
    private var writeContentView: View? = null
    private val templateItems = ArrayList<TextTemplateItem>()
    /**
     * Keyed by card id parsed from the template map keys; only types with at least one non-empty
     * template get an entry.
     */
    private val templateItemsByType = LinkedHashMap<Int, List<TextTemplateItem>>()

    /**
     * getOrNull makes this null for -1 or any index past the list, so callers need no bounds
     * checks.
     */
    val selectedCardItem: CardItem?
        get() = cardItems.getOrNull(selectedCardIndex)


    /**
     * initLetterInput must run before updateTabs, because updateTabs toggles the content views it
     * caches. loadConfig goes last because its callback rebuilds cards and text on views already
     * set up.
     */
    override fun onCreate() {
        super.onCreate()

        //图片
        ImageLoader2.loadImage(
            dataBinding.ivPopupBg,
            "https://cdn.example/resource/msg_confession_letter_bg.webp"
        )
        ImageLoader2.loadImage(
            dataBinding.ivPopupTitle,
            "https://cdn.example/resource/msg_confession_letter_title.webp"
        )

        bindClickListeners()
        updateSignature()
        initLetterInput()
        updateTabs()
        loadConfig()
    }

    // Templates of the selected card type, falling back to all templates
    private val selectedTemplateItems: List<TextTemplateItem>?
        get() {
            // If the selected card has id 3 and templates exist for type 3, those are used; if
            // type 3 has none, or no card is selected, the pool of all templates is returned.
            val selectedCardItem = this.selectedCardItem

            if (selectedCardItem != null) {
                val typedItems = templateItemsByType.get(selectedCardItem.id)

                if (typedItems != null && !typedItems.isEmpty()) {
                    return typedItems
                }
            }

            return templateItems
        }

    /**
     * Always empty, so the field starts blank and the preview shows the fallback text.
     */
    private val initialLetterContent: String
        get() = ""

    /**
     * The price line shows only on the write tab with a card selected; its text is still set
     * whenever a card exists, so switching tabs only needs a visibility change.
     */
    fun updateCurrentLetterPrice() {
        val selectedCardItem = this.selectedCardItem

        dataBinding.tvCurrentLetter.setVisibility(if (selectedTab == TAB_WRITE && selectedCardItem != null) View.VISIBLE else View.GONE)
        if (selectedCardItem == null) {
            return
        }

        dataBinding.tvCurrentLetter.setText(
            formatCurrentAmount(
                selectedCardItem.title,
                selectedCardItem.diamond,
                "绵币"
            )
        )
    }

    /** The price line of the chosen letter, e.g. "当前：甜蜜情书 52绵币". */
    private fun formatCurrentAmount(title: String?, amount: Int, unit: String): String {
        return "当前：" + (title ?: "") + " " + amount + unit
    }

    /** What the balance lacks for the price (0 when it is enough). */
    private fun positiveDiff(balance: Int, price: Int): Int {
        return if (price > balance) price - balance else 0
    }

    /**
     * A null card or a textMaxLength of 0 or less yields Int.MAX_VALUE, which the rest of the code
     * reads as no limit; a limit of 50 is returned as 50.
     */
    fun getMaxLengthFor(cardItem: CardItem?): Int {
        val textMaxLength = if (cardItem != null) cardItem.textMaxLength else 0

        if (textMaxLength <= 0) {
            return Int.MAX_VALUE
        }
        return textMaxLength
    }

    /**
     * Caches the binding views and applies the starting limit, so the counter reads "0/10" until a
     * config changes maxLength.
     */
    fun initLetterInput() {
        val binding = dataBinding

        selectContentView = binding.layoutSelectContent
        writeContentView = binding.layoutWriteContent
        letterEditText = binding.etLetterContent
        letterCountView = binding.tvLetterCount
        letterContent = this.initialLetterContent
        if (letterEditText != null) {
            letterEditText!!.setFilters(
                arrayOf<InputFilter?>(
                    LengthFilter(
                        maxLength
                    )
                )
            )
        }

        if (letterEditText != null) {
            letterEditText!!.setText(letterContent)
        }
        if (letterEditText != null) {
            letterEditText!!.setSelection(if (letterEditText!!.getText() != null) letterEditText!!.getText().length else 0)
        }

        updateLetterCount(if (letterEditText != null && letterEditText!!.getText() != null) letterEditText!!.getText().length else 0)

        if (letterEditText != null) {
            letterEditText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs for both typing and setText. Only user edits reach the isTemplateUsed
                // reset, because programmatic updates set isSettingText first.
                override fun afterTextChanged(s: Editable?) {
                    letterContent = s?.toString() ?: ""


                    if (!isSettingText) {
                        isTemplateUsed = false
                    }
                    updateLetterCount(letterContent.length)
                    updatePreviewContent()
                }
            })
        }
    }

    fun isSystemText(): Boolean {
        return isTemplateUsed
    }

    /**
     * Shows one tab's background, colour and content, and hides the other's. It ends by refreshing
     * the price line, whose visibility depends on the tab.
     */
    fun updateTabs() {
        val binding = dataBinding
        val selectActive = binding.ivTabSelectBg
        val writeActive = binding.ivTabWriteBg
        val selectText = binding.tabSelect
        val writeText = binding.tabWrite
        val isSelectTab = selectedTab == TAB_SELECT

        selectActive.setVisibility(if (isSelectTab) View.VISIBLE else View.GONE)
        writeActive.setVisibility(if (isSelectTab) View.GONE else View.VISIBLE)
        selectText.setTextColor(Color.parseColor(if (isSelectTab) "#FF4E92" else "#8E6C77"))
        writeText.setTextColor(Color.parseColor(if (isSelectTab) "#8E6C77" else "#FF4E92"))
        if (selectContentView != null) {
            selectContentView!!.setVisibility(if (isSelectTab) View.VISIBLE else View.GONE)
        }
        if (writeContentView != null) {
            writeContentView!!.setVisibility(if (isSelectTab) View.GONE else View.VISIBLE)
        }
        updateCurrentLetterPrice()
    }

    /**
     * Refreshes the preview text too, so the preview is filled before the input field or the
     * config exist.
     */
    fun updateSignature() {
        val signature = dataBinding.tvPreviewSignature
        updatePreviewContent()
        signature.setText("——" + UserInfo.getInstance().getName())
    }

    /**
     * The callbacks return early once the popup has left its window, so a late reply does not
     * touch views or show toasts for a closed dialog.
     */
    private fun loadConfig() {
        NetUtils.fetchChatData<ConfigResponse>(
            this,
            6002,
            ConfigResponse::class.java,
            object : HttpCallback<ConfigResponse>() {
                override fun onSuccess(data: ConfigResponse) {
                    if (!isDialogAttached()) {
                        return
                    }
                    this@ConfessionLetterPopupDialog.applyConfig(data.getResponseBean())
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (!isDialogAttached()) {
                        return
                    }
                    ToastUtils.showShort(if (msg == null || msg.isEmpty()) "情书类型加载失败" else msg)
                }

                override fun onServerFailure(code: Int, msg: String?) {
                    if (!isDialogAttached()) {
                        return
                    }
                    ToastUtils.showShort(if (msg == null || msg.isEmpty()) "情书类型加载失败" else msg)
                }
            })
    }

    /**
     * Clears the lists first, so a repeated call replaces the data instead of appending to it.
     * With two or more cards the second sorted card is preselected, with one card the first: three
     * cards give index 1. buildCardViews must precede refreshCardSelection, which styles
     * cardViews. updateMaxLength runs before randomizeTemplate, and randomizeTemplate(false) only
     * replaces text that is empty or itself a template.
     */
    fun applyConfig(responseBean: ConfigResponse?) {
        cardItems.clear()
        templateItems.clear()
        templateItemsByType.clear()
        diamondBalance = if (responseBean != null) responseBean.diamond else 0
        dataBinding.tvBalance.setText(diamondBalance.toString())
        if (responseBean != null && responseBean.typeList != null) {
            cardItems.addAll(responseBean.typeList!!)
        }
        this.collectTemplates(responseBean)
        if (cardItems.isEmpty()) {
            ToastUtils.showShort("情书类型暂无数据")
            return
        }

        Collections.sort<CardItem>(cardItems, Comparator { first: CardItem, second: CardItem ->
            first.sortOrder - second.sortOrder
        })
        selectedCardIndex = if (cardItems.size > 1) 1 else 0
        buildCardViews()
        updateMaxLength()
        randomizeTemplate(false)
        refreshCardSelection()
        updateCardPreview()
    }


    /**
     * Map keys that do not parse as an Int are skipped, and templates with empty content are
     * dropped. Types left with nothing are skipped. The rest go into both the per-type map and the
     * flat list, in the map's iteration order.
     */
    private fun collectTemplates(responseBean: ConfigResponse?) {
        if (responseBean == null) {
            return
        }

        val templateMap: Map<String, List<TextTemplateItem>>? =
            responseBean.textTemplateListMap
        if (templateMap == null) {
            return
        }

        val iterator =
            templateMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry =
                iterator.next()
            val loveTypeId = entry.key.toIntOrNull()
            if (loveTypeId == null) {
                continue
            }

            val typedItems: MutableList<TextTemplateItem> =
                ArrayList<TextTemplateItem>()
            val items = entry.value
            for (item in items) {
                if (item.content != null && !item.content!!.isEmpty()) {
                    typedItems.add(item)
                }
            }
            if (typedItems.isEmpty()) {
                continue
            }

            templateItemsByType.put(loveTypeId, typedItems)
            templateItems.addAll(typedItems)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confession_letter_popup
    }

    /**
     * Each view's tag holds its position, which onClick reads back as the new selectedCardIndex. A
     * card without an image URL gets an empty cover.
     */
    fun buildCardViews() {
        val container = dataBinding.layoutCardContainer
        container.removeAllViews()
        cardViews.clear()

        val inflater = LayoutInflater.from(this.getContext())
        var index = 0


        for (cardItem in cardItems) {
            val itemView = inflater.inflate(
                R.layout.item_confession_letter_card,
                container,
                false
            )
            itemView.setTag(index)
            itemView.setOnClickListener(this)
            val cover = itemView.findViewById<ImageView>(R.id.ivCardCover)!!
            val name = itemView.findViewById<TextView>(R.id.tvCardName)!!
            val price = itemView.findViewById<TextView>(R.id.tvCardPrice)!!
            name.setText(cardItem.title)
            price.setText(cardItem.diamond.toString() + "绵币")
            if (cardItem.staticImgUrl == null || cardItem.staticImgUrl!!.isEmpty()) {
                cover.setImageDrawable(null)
            } else {
                Glide.with(cover).load(cardItem.staticImgUrl).into(cover)
            }
            container.addView(itemView)
            cardViews.add(itemView)
            index++
        }
    }

    /**
     * Shows the selected card's image behind the preview text, or clears it when there is no card
     * or no URL.
     */
    fun updateCardPreview() {
        val preview = dataBinding.ivPreviewBg
        val cardItem = cardItems.getOrNull(selectedCardIndex)

        if (cardItem?.staticImgUrl == null || cardItem.staticImgUrl!!.isEmpty()) {
            preview.setImageDrawable(null)
            return
        }

        Glide.with(preview).load(cardItem.staticImgUrl).into(preview)
    }

    fun bindClickListeners() {
        dataBinding.btnRule.setOnClickListener(this)
        dataBinding.btnRecord.setOnClickListener(this)
        dataBinding.tabSelect.setOnClickListener(this)
        dataBinding.tabWrite.setOnClickListener(this)
        dataBinding.tvChangeTemplate.setOnClickListener(this)
        dataBinding.ivSend.setOnClickListener(this)
    }

    /**
     * Requires both a parent and window attachment before the network callbacks may update the UI.
     */
    fun isDialogAttached(): Boolean {
        return this.getParent() != null && this.isAttachedToWindow()
    }

    /**
     * An index outside the list, including -1 before any config, leaves every card unstyled.
     * Otherwise exactly one view gets the selected background, tick and name colour.
     */
    fun refreshCardSelection() {
        val size = cardItems.size

        if (selectedCardIndex < 0 || selectedCardIndex >= size) {
            return
        }

        var index = 0
        for (cardView in cardViews) {
            val bg = cardView.findViewById<ImageView>(R.id.ivCardBg)!!
            val selected =
                cardView.findViewById<View>(R.id.ivSelected)!!
            val name = cardView.findViewById<TextView>(R.id.tvCardName)!!
            val price = cardView.findViewById<TextView>(R.id.tvCardPrice)!!
            val isSelected = (index == selectedCardIndex)
            cardView.isSelected = isSelected
            bg.setImageResource(if (isSelected) R.drawable.msg_confession_letter_card_selected else R.drawable.msg_confession_letter_card_unselected)
            selected.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
            name.setTextColor(if (isSelected) Color.parseColor("#F84C7D") else Color.parseColor("#7D5E74"))
            price.setTextColor(Color.parseColor("#F84C7D"))
            cardView.alpha = 1f
            index++
        }
        updateCurrentLetterPrice()
    }

    /**
     * setFilters does not shorten text already in the field, so the text is cut here by hand. With
     * a limit of 20 and 25 characters typed, the first 20 are kept. The template flag is saved and
     * restored around the cut, so a trimmed template still counts as a template.
     */
    fun updateMaxLength() {
        maxLength = getMaxLengthFor(cardItems.getOrNull(selectedCardIndex))
        val editText = letterEditText ?: return

        editText.setFilters(if (maxLength == Int.MAX_VALUE) arrayOf<InputFilter?>() else arrayOf<InputFilter?>(LengthFilter(maxLength)))
        var content =
            if (editText.getText() == null) "" else editText.getText().toString()

        if (maxLength != Int.MAX_VALUE && content.length > maxLength) {
            content = content.substring(0, maxLength)
            // truncating the text must not reset the template flag
            val wasTemplateUsed = isTemplateUsed

            isSettingText = true
            editText.setText(content)
            editText.setSelection(content.length)
            isSettingText = false
            isTemplateUsed = wasTemplateUsed
        }

        letterContent = content
        updateLetterCount(content.length)
        updatePreviewContent()
    }

    /**
     * Text the user wrote is kept unless forceRefresh is set, which the change-template button
     * passes.
     */
    fun randomizeTemplate(forceRefresh: Boolean) {
        if (!forceRefresh && !letterContent.isEmpty() && !isTemplateUsed) {
            return
        }

        pickRandomTemplate(this.selectedTemplateItems, true)
    }

    /**
     * With candidates [A, B, C] and B shown, a random pick of B moves to C; with C shown, a pick
     * of C wraps to A. With one candidate the same text may be picked again. When forceUseTemplate
     * is false and text is present, the pick is discarded.
     */
    fun pickRandomTemplate(items: List<TextTemplateItem>?, forceUseTemplate: Boolean) {
        if (items == null || items.isEmpty()) {
            return
        }

        val candidates: MutableList<String> = ArrayList<String>()
        for (item in items) {
            if (item.content != null && !item.content!!.isEmpty()) {
                candidates.add(item.content!!)
            }
        }
        if (candidates.isEmpty()) {
            return
        }

        var nextValue = candidates.get(random.nextInt(candidates.size))
        // avoid picking the text that is already shown
        if (candidates.size > 1 && TextUtils.equals(nextValue, letterContent)) {
            nextValue = candidates.get((candidates.indexOf(nextValue) + 1) % candidates.size)
        }
        if (!forceUseTemplate && letterContent.length > 0) {
            return
        }

        letterContent = nextValue
        isTemplateUsed = true
        if (letterEditText != null) {
            isSettingText = true
            letterEditText!!.setText(nextValue)
            letterEditText!!.setSelection(if (letterEditText!!.getText() != null) letterEditText!!.getText().length else 0)
            isSettingText = false
        }
        updatePreviewContent()
    }

    /**
     * Length 12 with limit 50 gives "12/50", with "12" in pink and "/50" in grey. With no limit it
     * gives just "12", and the grey span covers an empty range.
     */
    fun updateLetterCount(length: Int) {
        if (letterCountView == null) {
            return
        }

        val text = if (maxLength == Int.MAX_VALUE) length.toString() else "$length/$maxLength"
        val styledText = SpannableString(text)
        val currentLength = length.toString().length

        styledText.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF49A8")),
            0,
            currentLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledText.setSpan(
            ForegroundColorSpan(Color.parseColor("#7D5E74")),
            currentLength,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        letterCountView!!.setText(styledText)
    }

    /**
     * Shows the typed text, or the same fallback that would be sent.
     */
    fun updatePreviewContent() {
        dataBinding.tvPreviewContent.setText(this.getLetterContent())
    }

    /**
     * Falls back from the typed text to the first non-empty template of the selected type, or of
     * all types, and then to a fixed line. Sending blank text therefore sends that fallback.
     */
    fun getLetterContent(): String {
        if (!letterContent.isEmpty()) {
            return letterContent
        }

        val items = this.selectedTemplateItems
        if (items != null) {
            for (item in items) {
                if (item.content != null && !item.content!!.isEmpty()) {
                    return item.content!!
                }
            }
        }
        return "遇见你，是最美好时光"
    }

    /**
     * Disabling the send button blocks repeated taps while a send is in progress.
     */
    fun setSubmitting(submitting: Boolean) {
        dataBinding.ivSend.setEnabled(!submitting)
    }

    /**
     * Dispatches first on the fixed button ids, then treats any view with an Int tag as a card.
     */
    override fun onClick(view: View) {
        val id = view.getId()
        val cardPosition = view.getTag()

        if (id == R.id.btnRule) {
            TranslucentWebActivity.start(
                this.getContext(),
                H5Urls.withCommonParams("/social-front/index.html#/confession/rules?h=0.999"),
                "玩法说明"
            )
            return
        }

        if (id == R.id.btnRecord) {
            TranslucentWebActivity.start(
                this.getContext(),
                H5Urls.withCommonParams("/social-front/index.html#/confession/record?h=0.999"),
                "告白记录"
            )
            return
        }

        // Hides the keyboard, since the input field is hidden on this tab.
        if (id == R.id.tabSelect) {
            selectedTab = TAB_SELECT
            if (letterEditText != null) {
                letterEditText!!.clearFocus()
                KeyboardUtils.hideSoftInput(letterEditText!!)
            }
            updateTabs()
            return
        }

        // updateMaxLength runs before updateTabs so the field and counter are already trimmed to
        // the card's limit when they appear.
        if (id == R.id.tabWrite) {
            selectedTab = TAB_WRITE
            updateMaxLength()
            updateTabs()
            if (letterEditText != null) {
                letterEditText!!.setFocusableInTouchMode(true)
                letterEditText!!.requestFocus()
            }
            return
        }

        if (id == R.id.tvChangeTemplate) {
            this.randomizeTemplate(true)
            return
        }

        // On the select tab Send does not send. With a balance of 30 and a price of 52, the
        // difference 22 is shown as a shortfall and passed to the recharge dialog. If the balance
        // covers the price, or no card is selected, it switches to the write tab.
        if (id == R.id.ivSend) {
            if (selectedTab != TAB_WRITE) {
                val cardItem = this.selectedCardItem

                if (cardItem != null) {
                    val needAmount = positiveDiff(diamondBalance, cardItem.diamond)

                    if (needAmount > 0) {
                        ToastUtils.showShort("当前余额不足")
                        DialogHelper.getInstance().showRechargeDialog(
                            this.getContext(),
                            RechargeConfig.rechargeType.getDefaultType(),
                            needAmount
                        )
                        return
                    }
                }

                selectedTab = TAB_WRITE
                updateMaxLength()
                updateTabs()
                if (letterEditText != null) {
                    letterEditText!!.setFocusableInTouchMode(true)
                    letterEditText!!.requestFocus()
                }
                return
            }

            // On the write tab the letter goes out as one gift of the card's giftId, together with
            // the displayed text and whether it came from a template.
            val cardItem = this.selectedCardItem
            if (cardItem == null) {
                ToastUtils.showShort("请选择情书类型")
                return
            }

            val callBack = clickCallBack
            if (callBack != null) {
                callBack.onSuccess(
                    LetterData(
                        this.getLetterContent(),
                        cardItem.giftId,
                        1,
                        this.isSystemText()
                    )
                )
            }
            return
        }

        // card views carry their position as tag
        if (cardPosition is Int) {
            // The limit is applied first, so text over the new card's limit is trimmed. Selection
            // styling and the price line follow. A new template is drawn only if the current text
            // is empty or a template, and then the preview image changes.
            selectedCardIndex = cardPosition
            updateMaxLength()
            refreshCardSelection()
            this.randomizeTemplate(false)
            updateCardPreview()
        }
    }

    /**
     * The two values selectedTab can hold.
     */
    companion object {
        private const val TAB_SELECT = 0
        private const val TAB_WRITE = 1
    }
}
