/*
 * Routes a one-argument callback to one of several preview-screen updates, picked by the
 * callbackId given at construction. Each branch casts the incoming value to the type it expects (a
 * ratio type, a count, text, lists of groups or buckets or messages, a flag or a bitmap). It then
 * writes to views and view-model fields of the owning PreviewFragment. Branches share state only
 * through that fragment. Callback 7 creates the adapter that branches 2, 4 and 5 reach through the
 * nullable previewFragment.adapter. Branch 3 hands its message list to viewModel.scenes.i, and
 * branches 4 and 5 take their list from viewModel.scenes.d.
 */
package app.preview

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.t0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.i_2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.y_2
import app.install.ModuleLambda
import app.messages.SeparatorCallback
import app.model.Message
import app.model.User
import app.relations.MessageBucket
import app.relations.MessageGroup
import app.scene.TextUpdate
import app.utils.DateUtils
import app.views.StatusBarRenderer
import com.facebook.imageutils.c_2
import com.google.android.material.color.MaterialColors
import com.google.android.material.sidesheet.e_2
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.models.MessageApp
import com.ixlefen.iwhats.models.StatusBarModel
import com.ixlefen.iwhats.models.ratio.SceneRatioType
import java.util.ArrayList
import java.util.Calendar
import java.util.NoSuchElementException
import kotlin.jvm.internal.Lambda
import kotlin.random.Random

/**
 * One instance serves one callback kind. callbackId fixes which branch of invoke runs for the
 * object's whole life, and owner is the fragment every branch reads from and writes to.
 * Lambda<Any>(1) declares an arity of one, matching the single invoke parameter.
 */
class PreviewCallback(
    private val owner: PreviewFragment,
    private val callbackId: Int
) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Dispatches on callbackId. Any id other than 0 to 8 falls through to the bitmap-saving branch
     * at the end. A value of the wrong type for the chosen branch fails at its cast with a
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        // Both fields are copied to locals once, so every branch works on the same fragment
        // reference.
        val branch = callbackId
        val previewFragment = owner
        when (branch) {
            1 -> {
                // Sets the device button label from the ratio's string resource before the layout
                // switch. The label therefore changes even for a ratio type that the switch leaves
                // unhandled.
                val value = value as SceneRatioType
                previewFragment.deviceButton.text = previewFragment.getString(value.stringRes)
                val layoutParams: ConstraintLayout.LayoutParams
                val view: View
                when (value) {
                    // Full screen sets both sizes to -1 (MATCH_PARENT) and clears dimensionRatio,
                    // so an earlier ratio does not keep constraining the layout.
                    SceneRatioType.FULL_SCREEN -> {
                        view = previewFragment.parentLayout
                        val layoutParams2 = view.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams2.width = -1
                        layoutParams2.height = -1
                        layoutParams2.dimensionRatio = null
                        layoutParams = layoutParams2
                    }

                    // For every fixed ratio, both sizes come from the dimension resource named
                    // zero. When that resolves to 0, ConstraintLayout treats the size as
                    // match-constraint, which a dimensionRatio needs in order to take effect.
                    SceneRatioType.RATIO_1_1 -> {
                        view = previewFragment.parentLayout
                        val layoutParams2 = view.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams2.width = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        layoutParams2.height = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        // The "H," prefix makes the height the side derived from the width. With
                        // 1:1, a width of 1080 px gives a height of 1080 px.
                        layoutParams2.dimensionRatio = "H,1:1"
                        layoutParams = layoutParams2
                    }

                    SceneRatioType.RATIO_9_16 -> {
                        view = previewFragment.parentLayout
                        val layoutParams3 = view.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams3.width = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        layoutParams3.height = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        // Ratios are written width:height. For 9:16, a width of 1080 px gives a
                        // height of 1080 × 16 / 9 = 1920 px.
                        layoutParams3.dimensionRatio = "H,9:16"
                        layoutParams = layoutParams3
                    }

                    SceneRatioType.RATIO_414_896 -> {
                        view = previewFragment.parentLayout
                        val layoutParams4 = view.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams4.width = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        layoutParams4.height = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        // A width of 414 px gives a height of 896 px. A width of 828 px gives a
                        // height of 1792 px.
                        layoutParams4.dimensionRatio = "H,414:896"
                        layoutParams = layoutParams4
                    }

                    SceneRatioType.RATIO_375_667 -> {
                        view = previewFragment.parentLayout
                        val layoutParams5 = view.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams5.width = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        layoutParams5.height = previewFragment.resources.getDimension(R.dimen.zero).toInt()
                        // A width of 750 px gives a height of 750 × 667 / 375 = 1334 px.
                        layoutParams5.dimensionRatio = "H,375:667"
                        layoutParams = layoutParams5
                    }

                    else -> return Unit
                }

                // The params object is changed in place, but it is assigned back through
                // setLayoutParams so the view requests a new layout.
                view.setLayoutParams(layoutParams)
                return Unit
            }

            5 -> {
                // A non-negative value is a count of messages to show. A negative value means the
                // whole list.
                val i = value as Int
                if (i >= 0) {
                    // Nothing happens if scenes.d gives null.
                    val list: List<Message>? = previewFragment.viewModel.scenes.d() as List<Message>?
                    if (list != null) {
                        // Show only the first "count" messages
                        val messages = list.subList(0, minOf(i, list.size))
                        // The adapter may not exist yet, because branch 7 creates it. In that case
                        // the submit is skipped. The second argument receives the fragment and the
                        // requested count.
                        previewFragment.adapter?.submitList(messages, t0_2(17, previewFragment, i))
                    }
                } else {
                    val list: List<Message>? = previewFragment.viewModel.scenes.d() as List<Message>?
                    if (list != null) {
                        previewFragment.adapter?.r(list)
                    }
                }
                return Unit
            }

            0 -> {
                // The typed text goes first to the footer. It is then applied to sceneState
                // through TextUpdate, and only after that is SceneUpdateTask launched. The task
                // therefore starts with the updated state.
                val str0 = value as String;
                previewFragment.footerView.setTypingText(str0)
                val viewModel = previewFragment.viewModel;
                TextUpdate(str0, 1).invoke(viewModel.sceneState)
                viewModel.launch(null, SceneUpdateTask(viewModel, null))
                return Unit
            }

            2, 3, 4 -> {
                // Ids 2, 3 and 4 all take a list, but its element type differs: MessageGroup for
                // 2, MessageBucket for 3, and Message for 4.
                val value2 = value as List<Any>

                when (callbackId) {
                    2 -> {
                        // Despite the variable name, these are User objects gathered from every
                        // group's messages property, flattened in group order.
                        val messages = ArrayList<User>()
                        for (messageGroup in value2) {
                            val groupMessages = (messageGroup as MessageGroup).messages
                            messages.addAll(groupMessages)
                        }
                        // The same list is given to the view model and, when present, to the
                        // adapter. Both therefore see the same participants.
                        previewFragment.viewModel.messages = messages
                        val adapter = previewFragment.adapter
                        if (adapter != null) {
                            adapter.users = messages
                        }
                        // Each delivery of groups increments the retry counter. Once
                        // incrementRetry returns 2 or more, isError.i(true) is called.
                        if (previewFragment.viewModel.incrementRetry() >= 2) {
                            previewFragment.viewModel.isError.i(true)
                        }
                    }

                    3 -> {
                        val messages = ArrayList<Message>()
                        for (bucket in value2) {
                            val item = bucket as MessageBucket
                            // Only buckets whose key id equals the current scene id contribute
                            // messages. Buckets for other scenes are dropped.
                            if (item.key.id == previewFragment.viewModel.sceneState.id) {
                                val bucketMessages = item.messages
                                messages.addAll(bucketMessages)
                            }
                        }
                        // Audio messages are removed when the selected app does not support them.
                        // The rest of the branch works on the filtered list.
                        if (!previewFragment.viewModel.app.didSupportAudioMessage()) {
                            messages.removeAll(ModuleLambda.isAudioMessage)
                        }
                        val instance = Calendar.getInstance()
                        // The scene's date is the starting time. When it is null, the current time
                        // from DateUtils.now is used instead.
                        val timestamp = previewFragment.viewModel.sceneState.dateTime
                        instance.setTime(timestamp ?: DateUtils.now())
                        // Spread the message times backwards from the scene date
                        val processed: List<Message> = messages.reversed()
                        for (message in processed) {
                            message.createdDate =
                                instance.apply { add(Calendar.SECOND, Random.nextInt(10, 60) * -1) }
                                    .time
                        }
                        // Lists of 0 or 1 message are not sorted.
                        if (messages.size > 1) {
                            messages.sortWith(i_2(10))
                        }
                        val first = messages.firstOrNull()
                        // When the first message is locked, the last element of the list is
                        // removed.
                        if (first != null && first.isLocked) {
                            if (messages.isEmpty()) {
                                throw NoSuchElementException("List is empty.")
                            } else {
                                messages.removeAt(messages.lastIndex)
                            }
                        }
                        // The resulting list is passed to scenes.i, and branches 4 and 5 read a
                        // list back from scenes.d.
                        previewFragment.viewModel.scenes.i(messages)
                    }

                    else -> {
                        val adapter = previewFragment.adapter
                        if (adapter != null) {
                            // The received messages go to the adapter when it exists. Separators
                            // are resolved afterwards, one index at a time.
                            adapter.r(value2 as List<Message>)
                        }
                        val size = value2.size
                        // Indices come from the received list, but each message is looked up in
                        // scenes.d at that index. An index past the end of that list is skipped by
                        // getOrNull.
                        for (i in 0 until size) {
                            val viewModel = previewFragment.viewModel
                            // A fresh SeparatorCallback is built per index, so each result is tied
                            // to its own position.
                            val callback = SeparatorCallback(previewFragment, i, 2)
                            val scenes = viewModel.scenes.d() as List<Message>?
                            if (scenes != null) {
                                val message = scenes.getOrNull(i)
                                if (message != null) {
                                    val separator = message.separator
                                    if (separator != null) {
                                        // A separator already on the message is delivered at once.
                                        // Otherwise the view model loads it with ResultLoadAction,
                                        // and SwitchingFunction passes the result on to the same
                                        // callback.
                                        callback.invoke(separator)
                                    } else {
                                        viewModel.load(
                                            ResultLoadAction(viewModel, message, null),
                                            SwitchingFunction(0, callback)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val bool0 = value as Boolean;
                // A false value does nothing. The header is only filled when the flag is true and
                // the fragment has a context.
                if (bool0) {
                    val onClickDispatcher = e_2(previewFragment, 9);
                    val context = previewFragment.context;
                    if (context != null) {
                        val sceneState = previewFragment.viewModel.sceneState;
                        val isGroup = sceneState.isGroup;
                        val messageApp = previewFragment.viewModel.app;

                        // Only WhatsApp is handled. Any other app reaches the else branch and
                        // throws NoWhenBranchMatchedException.
                        when (messageApp) {
                            MessageApp.WHATSAPP -> {
                                val name: String?;
                                var text: String?;
                                val drawable: Bitmap?;
                                var headerView = previewFragment.headerView;
                                if (isGroup) {
                                    // In a group chat, the header shows the group name and the
                                    // scene's story bitmap.
                                    name = sceneState.groupName;
                                    drawable = sceneState.getStoryBitmap();
                                    val viewModel = previewFragment.viewModel;
                                    val sceneState2 = viewModel.sceneState;
                                    text = sceneState2.subtitle;
                                    // A missing subtitle, or one marked as default, is replaced by
                                    // viewModel.getChatStatus. The one-to-one path below uses the
                                    // same fallback.
                                    if (text == null || sceneState2.isDefaultSubtitle) {
                                        text = viewModel.getChatStatus(context)
                                    }
                                } else {
                                    // The first participant that is not the local user
                                    val user = previewFragment.viewModel.messages
                                        .firstOrNull { !it.isYou }
                                    headerView = previewFragment.headerView
                                    // If every participant is the local user, user is null and
                                    // both the name and the avatar are set to null.
                                    name = user?.name
                                    drawable = user?.getAvatarBitmap()
                                    val viewModel = previewFragment.viewModel;
                                    val sceneState2 = viewModel.sceneState;
                                    text = sceneState2.subtitle;
                                    if (text == null || sceneState2.isDefaultSubtitle) {
                                        text = viewModel.getChatStatus(context)
                                    }
                                }
                                headerView.nameText.text = name;
                                headerView.avatarImage.setImageBitmap(drawable);
                                // The back arrow gets the click dispatcher built when the flag was
                                // true.
                                headerView.backImage.setOnClickListener(onClickDispatcher);
                                headerView.statusText.setText(text);

                                // actionColor is optional. A null colour leaves the header icons
                                // with their existing tint.
                                val valueOrNull = when (
                                    val string = sceneState.actionColor
                                ) {
                                    null  -> null
                                    else -> c_2.G(string)
                                }
                                if (valueOrNull != null) {
                                    headerView = previewFragment.headerView
                                    // The non-null result of c_2.G is truncated to an int and used
                                    // as a single-colour tint for the back, camera and phone
                                    // icons.
                                    val colorStateList = ColorStateList.valueOf(valueOrNull.toInt());
                                    headerView.backImage.imageTintList = colorStateList;
                                    headerView.cameraImage.imageTintList = colorStateList;
                                    headerView.phoneImage.imageTintList = colorStateList;
                                }
                            }
                            else -> throw NoWhenBranchMatchedException("")
                        }
                    };
                }
                return Unit
            }

            7 -> {
                val context = previewFragment.context;
                if (context != null) {
                    // The second argument is the result of c_2.k for this context, converted to a
                    // float and then truncated back to an int.
                    val statusBarModel = StatusBarModel(
                        context,
                        c_2.k(context).toFloat().toInt()
                    );
                    val sceneState3 = previewFragment.viewModel.sceneState;
                    var timestamp = sceneState3.dateTime;
                    if (timestamp == null) {
                        // As in branch 3, a scene without a date falls back to the current time.
                        timestamp = DateUtils.now()
                    };
                    statusBarModel.setDate(timestamp);
                    val statusBar = previewFragment.statusBar;
                    // Only a StatusBarRenderer can take the model. Any other status bar view is
                    // only recoloured.
                    if (statusBar is StatusBarRenderer) {
                        statusBar.bind(statusBarModel);
                    };
                    previewFragment.statusBar.setBackgroundColor(context.resources
                        .getColor(R.color.whatsapp_header_footer_background, null as Resources.Theme?));
                }
                // The home indicator is recoloured only when the view model is enabled. Its colour
                // is the WhatsApp header colour for WhatsApp and the system background colour for
                // every other app.
                if (previewFragment.viewModel.isEnabled) {
                    val context = previewFragment.context
                    if (context != null) {
                        run {
                            val messageApp = previewFragment.viewModel.app
                            var i = R.color.whatsapp_header_footer_background
                            if (messageApp != MessageApp.WHATSAPP) {
                                i = R.color.systemBackground
                            }
                            previewFragment.homeIndicator?.setBackgroundColor(
                                context.resources.getColor(
                                    i, null as Resources.Theme?))
                        };
                    }
                }
                val viewContext = previewFragment.context;
                if (viewContext != null) {
                    val messageApp = previewFragment.viewModel.app;
                    val sceneState = previewFragment.viewModel.sceneState;
                    val arrayList = previewFragment.viewModel.messages;
                    val pendingItem = previewFragment.viewModel.pendingItems;
                    val settings = previewFragment.viewModel.settings;
                    // A new adapter is built from the current app, scene, participants, pending
                    // items and settings, replacing any earlier one. The later branches 2, 4 and 5
                    // use this instance.
                    previewFragment.adapter = MessageAdapter(
                        viewContext,
                        messageApp,
                        sceneState,
                        arrayList,
                        pendingItem,
                        settings,
                        previewFragment
                    )
                    val linearLayoutManager = LinearLayoutManager(viewContext);
                    previewFragment.recyclerView.adapter = previewFragment.adapter;
                    previewFragment.recyclerView.setLayoutManager(linearLayoutManager);
                    // The list is padded by dp16 at the top and dp64 at the bottom, with no
                    // horizontal padding.
                    previewFragment.recyclerView.setPadding(0,
                        viewContext.resources.getDimension(R.dimen.dp16).toInt(), 0,
                        viewContext.resources.getDimension(R.dimen.dp64).toInt());

                    // Wallpaper handling applies only to WhatsApp. Other apps leave the list
                    // background as it was.
                    val z = previewFragment.viewModel.sceneState.isUseDefaultWallpaper;

                    when (previewFragment.viewModel.app) {
                        MessageApp.WHATSAPP -> {
                            // With the default wallpaper flag set, the list gets the WhatsApp
                            // background drawable directly.
                            if (z) {
                                previewFragment.recyclerView
                                    .setBackground(
                                        ResourcesCompat
                                            .getDrawable(viewContext.resources, R.drawable.whatsapp_bg, null)
                                    )
                            } else {
                                val wallpaperBitmap = previewFragment
                                    .viewModel
                                    .sceneState
                                    .getWallpaperBitmap()
                                // A custom wallpaper is shown on a separate image view behind the
                                // list, made visible (0 is VISIBLE). When the scene has no
                                // wallpaper bitmap, the default drawable is used instead.
                                if (wallpaperBitmap != null) {
                                    run {
                                        previewFragment.backgroundImageView.visibility = 0
                                        previewFragment.backgroundImageView
                                            .setImageDrawable(
                                                BitmapDrawable(
                                                    viewContext.resources,
                                                    wallpaperBitmap
                                                )
                                            )
                                    }
                                } else {
                                    previewFragment.recyclerView
                                        .background = ResourcesCompat
                                        .getDrawable(viewContext.resources, R.drawable.whatsapp_bg, null)
                                }
                            }
                        }
                        else -> {}
                    }
                    previewFragment.recyclerView
                        .addOnScrollListener(y_2(previewFragment, 3));
                }
                // The same optional action colour used in the header also tints the footer. The
                // first four bindings get an image tint and the fifth a background tint.
                val valueOrNull2 =
                    when (
                        val string2 = previewFragment.viewModel.sceneState.actionColor
                    ) {
                        null  -> null
                        else -> c_2.G(string2)
                    };
                if (valueOrNull2 != null) {
                    val footerView = previewFragment.footerView;
                    val d3 = ColorStateList
                        .valueOf(valueOrNull2.toInt());
                    val binding = footerView.binding;
                    val views = listOf(
                        binding.binding0 as ImageView,
                        binding.binding1 as ImageView,
                        binding.binding2 as ImageView,
                        binding.binding3 as ImageView
                    );
                    for (imageView in views) {
                        imageView.setImageTintList(d3);
                    }
                    (binding.binding4 as ImageView).setBackgroundTintList(d3);
                }
                val footerView2 = previewFragment.footerView;
                // The footer is seeded with the text the scene already holds, so branch 0
                // continues from it.
                footerView2.setTypingText(previewFragment.viewModel.sceneState.inputtingText);
                val rollDownButton = previewFragment.rollDownButton;
                rollDownButton.setBackground(ResourcesCompat
                    .getDrawable(rollDownButton.resources,
                    R.drawable.whatsapp_roll_down_button_bg, null));
                rollDownButton.setImageResource(R.drawable.ic_chevron_down_circle);
                rollDownButton.imageTintList = ColorStateList
                    .valueOf(
                        rollDownButton.resources.
                        getColor(R.color.whatsapp_action_item_color,
                        null as Resources.Theme?)
                    );
                // The padding is uneven on purpose: dp16 on the left, dp17 on the right, and dp12
                // at the top and bottom.
                rollDownButton.setPadding(
                    rollDownButton.resources.getDimension(R.dimen.dp16).toInt(),
                    rollDownButton.resources.getDimension(R.dimen.dp12).toInt(),
                    rollDownButton.resources.getDimension(R.dimen.dp17).toInt(),
                    rollDownButton.resources.getDimension(R.dimen.dp12).toInt());
                val paramsU = rollDownButton
                    .layoutParams as ViewGroup.MarginLayoutParams;
                // The margins come from c_2.l with -1.0 and 40.0, truncated to ints. The params
                // are assigned back afterwards so the new margins take effect.
                paramsU.rightMargin = c_2.l(rollDownButton
                    .context, -1.0f).toInt();
                paramsU.bottomMargin = c_2.l(rollDownButton
                    .context, 40.0f).toInt();
                rollDownButton.layoutParams = paramsU;
                return Unit
            }

            8 -> {
                // Nothing changes without a context. A true value switches the view to the playing
                // look and a false value to the stopped look.
                val isPlaying = value as Boolean;
                val context = previewFragment.context
                if (context != null) {
                    // While playing, the button shows a red stop icon and the controls are fully
                    // visible. The device button becomes INVISIBLE (4), keeping its space in the
                    // layout, and visibleCount is set to 0.
                    if (isPlaying) {
                        previewFragment.playButton.setImageDrawable(
                            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_stop, null))
                        previewFragment.playButton.imageTintList = ColorStateList.valueOf(
                            ResourcesCompat.getColor(context.resources, R.color.systemRed, null))
                        previewFragment.controlLayout.visibility = 0
                        previewFragment.controlLayout.alpha = 1.0f
                        previewFragment.deviceButton.visibility = 4
                        previewFragment.viewModel.visibleCount.i(0)
                    } else {
                        previewFragment.playButton.setImageDrawable(
                            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_play_circle_fill, null))
                        previewFragment.playButton.imageTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(context, R.attr.colorPrimary, null))
                        // When stopped, the controls are hidden and the device button comes back.
                        // visibleCount is set to -1, the negative value that branch 5 treats as
                        // showing the whole list.
                        previewFragment.controlLayout.visibility = 4
                        previewFragment.deviceButton.visibility = 0
                        previewFragment.viewModel.visibleCount.i(-1)
                    }
                }
                return Unit
            }

            else -> {
                // The bitmap, which may be null, is kept on the fragment before any permission
                // step. A save that runs only after permission is granted can still reach it
                // there.
                val bitmap = value as Bitmap?
                previewFragment.pendingBitmap = bitmap
                previewFragment.showControls()
                // On API 29 and above, the write-permission check is skipped entirely. Below that
                // level, a result of 0 (PERMISSION_GRANTED) saves straight away.
                if (Build.VERSION.SDK_INT >= 29
                    || ContextCompat.checkSelfPermission(previewFragment
                    .previewActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    == 0) {
                    previewFragment.saveImage(true)
                } else if (previewFragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    val builder = AlertDialog.Builder(
                        previewFragment.previewActivity
                    )
                    builder.setTitle(R.string.
                    write_photos_access_required)
                    builder.setPositiveButton(R.string.ok,
                        PermissionDialogListener(previewFragment, 1))
                    builder.create().show()
                } else {
                    previewFragment.requestPermissionLauncher
                        .launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
                return Unit
            }
        }
    }
}
