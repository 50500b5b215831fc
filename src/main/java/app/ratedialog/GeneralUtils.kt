/*
 * Collects static helpers in one companion. createShareParameters turns Facebook share content
 * into a parameter Bundle. It registers photos, videos and textures as attachments under the
 * call's id, and every Bundle it builds starts from baseShareParameters. encodeUtf8 writes chars
 * as UTF-8 into a ByteBuffer, packs both counts into one Int, and throws through
 * malformedCodePoint. Smaller helpers build store-page Uris, sum view margins, inflate children,
 * check input types and start a one-shot database read. The only shared state is productNames,
 * filled on the first barcode lookup and reused after that.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ratedialog

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import com.facebook.FacebookException
import com.facebook.internal.NativeAppCallAttachmentStore
import com.facebook.internal.Utility
import com.facebook.share.internal.CameraEffectJSONUtility
import com.facebook.share.internal.ShareInternalUtility
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent

import com.google.firebase.database.FirebaseDatabase

import com.pellato.weeklymealplanner.SenderMessageRemover

import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID

import org.json.JSONException

/**
 * Holds, in its companion, the barcode product names and the helper that removes a sender's
 * messages.
 */
class GeneralUtils(@JvmField val kind: Int) {

        companion object{
            /**
             * Shared, mutable table from barcode string to product name. It stays null until
             * getProductName runs once. Setting it back to null makes the next lookup build a
             * fresh table. A non-null map stored here from outside is used as it stands, with no
             * entries added to it.
             */
            @JvmField
            var productNames: HashMap<String, String>? = null

            /**
             * Always throws. Its Nothing return type tells the compiler that nothing after a call
             * runs, so the encoder's branches can call it as a guard and then go on writing bytes.
             * The message carries the value in decimal, so 1114112 gives "Malformed code-point
             * 1114112 found".
             */
            @JvmStatic
            fun malformedCodePoint(codePoint: Int): Nothing {
                throw IllegalArgumentException("Malformed code-point $codePoint found")
            }

            /**
             * Starts the read and returns at once; the handler runs later, when the Task succeeds,
             * and Task listeners added without an executor run on the main thread. Two calls with
             * the same holderUid start two independent reads and build two handlers.
             */
            @JvmStatic
            fun subscribeToMessages(holderUid: String, senderUid: String) {
                // This is a single get() read of messages/holderUid, so later changes to that node
                // are not delivered. Only the success result is passed on, to
                // SenderMessageRemover.
                val task = FirebaseDatabase.getInstance().reference.child("messages").child(holderUid).get()
                // The handler is built once, before the listener is attached, and the lambda
                // captures it. Because it is called as handler(it), SenderMessageRemover must
                // offer an invoke operator that accepts the read's result. Its arguments go sender
                // first, then holder, the reverse of this method's order.
                val handler = SenderMessageRemover(senderUid, holderUid)
                task.addOnSuccessListener { handler(it) }
            }

            // Appends "SimpleName{identityHash}" for the instance.
            @JvmStatic
            fun appendShortClassTag(builder: StringBuilder, instance: Any?) {
                // A null instance writes just the four letters null, with no brace and no hash.
                if (instance == null) {
                    builder.append("null")
                } else {
                    // simpleName is empty for anonymous classes, which is the case the fallback
                    // below handles.
                    var simpleName = instance.javaClass.simpleName
                    if (simpleName.length <= 0) {
                        simpleName = instance.javaClass.name
                        // The fallback keeps only the part after the last dot of the binary name,
                        // so com.a.Outer$1 becomes Outer$1. lastDot > 0 leaves a name with no dot,
                        // or with only a leading dot, whole.
                        val lastDot = simpleName.lastIndexOf('.')
                        if (lastDot > 0) {
                            simpleName = simpleName.substring(lastDot + 1)
                        }
                    }
                    builder.append(simpleName)
                    // No closing brace is written after the hash, so the builder is left open for
                    // whatever the caller appends next.
                    builder.append('{')
                    // The identity hash is used rather than hashCode(), so a class that overrides
                    // hashCode still gets its per-object value. It is written as lowercase hex
                    // without padding, so 0x0badf00d appears as badf00d and the tag reads
                    // Outer$1{badf00d.
                    builder.append(Integer.toHexString(System.identityHashCode(instance)))
                }
            }

            /**
             * Clamps value into the range from min up to the fixed bound 1073741823, whatever
             * value is. For example, (5, 10) gives 10, (7, 2) gives 7 and (2000000000, 0) gives
             * 1073741823. A negative min is allowed, so (-5, -10) gives -5.
             */
            @JvmStatic
            fun clampToMax(value: Int, min: Int): Int {
                // This check runs first. With min above the bound, max(value, min) would exceed
                // the bound, and the outer min would quietly return the bound instead of a value
                // at least min. Here that case throws instead, with both numbers in the message.
                if (min > 1073741823) {
                    val message = String.format("min (%s) must be less than or equal to max (%s)", min, 1073741823)
                    throw IllegalArgumentException(message)
                }
                // Order matters: max lifts value to at least min, then min lowers the result to at
                // most the bound, so every result lies in that closed range.
                return Math.min(Math.max(value, min), 1073741823)
            }

            /**
             * Builds the native-call Bundle for one share. It picks a branch by the runtime type
             * of shareContent, registers any media as attachments under callId, then starts from
             * baseShareParameters and adds that type's own keys. A type matched by no branch
             * yields null, so callers must handle a null Bundle. Exceptions from the store or from
             * getPhotoUrls pass straight out. Attachments already added are not removed by this
             * method.
             */
            @JvmStatic
            fun createShareParameters(callId: UUID, shareContent: ShareContent<*, *>): Bundle? {
                // Declared as a val without a value and assigned exactly once in every branch, so
                // the compiler checks that no branch forgets to build the Bundle or set it to
                // null.
                val bundle: Bundle?
                if (shareContent is ShareLinkContent) {
                    // Link content has no media, so nothing goes to the attachment store. The
                    // content URL reaches the Bundle three times: as LINK from the base, and as
                    // MESSENGER_LINK and TARGET_DISPLAY below. All three come from the same
                    // toString of one Uri.
                    bundle = baseShareParameters(shareContent)
                    Utility.putNonEmptyString(bundle, "QUOTE", shareContent.quote)
                    val contentUrl = shareContent.contentUrl
                    if (contentUrl != null) {
                        Utility.putNonEmptyString(bundle, "MESSENGER_LINK", contentUrl.toString())
                    }
                    if (contentUrl != null) {
                        Utility.putNonEmptyString(bundle, "TARGET_DISPLAY", contentUrl.toString())
                    }
                } else if (shareContent is SharePhotoContent) {
                    // getPhotoUrls receives callId together with the content. A null result
                    // becomes an empty list, so PHOTOS is always present for photo content, even
                    // when it is empty. The ArrayList copy is needed because putStringArrayList
                    // takes an ArrayList.
                    val photoUrls = ShareInternalUtility.getPhotoUrls(shareContent, callId)
                    bundle = baseShareParameters(shareContent)
                    bundle.putStringArrayList("PHOTOS", ArrayList(photoUrls ?: emptyList()))
                } else if (shareContent is ShareVideoContent) {
                    // Only the video's local Uri becomes an attachment. With no video, or a video
                    // without a local Uri, videoUrl stays null and VIDEO is passed null through
                    // putNonEmptyString.
                    val video = shareContent.video
                    val videoUri: Uri? = video?.localUrl
                    var videoUrl: String? = null
                    if (videoUri != null) {
                        // The attachment is created and added to the store before the Bundle is
                        // built. The Bundle then carries the attachment's URL rather than the
                        // local Uri.
                        val attachment = NativeAppCallAttachmentStore.createAttachment(callId, videoUri)
                        NativeAppCallAttachmentStore.addAttachments(listOf(attachment))
                        videoUrl = attachment.attachmentUrl
                    }
                    bundle = baseShareParameters(shareContent)
                    Utility.putNonEmptyString(bundle, "TITLE", shareContent.contentTitle)
                    Utility.putNonEmptyString(bundle, "DESCRIPTION", shareContent.contentDescription)
                    Utility.putNonEmptyString(bundle, "VIDEO", videoUrl)
                } else if (shareContent is ShareMediaContent) {
                    // Stays null when the content has no media list. In that case MEDIA is still
                    // written, as an empty list.
                    var mediaInfos: List<Bundle>? = null
                    val media = shareContent.media
                    if (media != null) {
                        val attachments = ArrayList<NativeAppCallAttachmentStore.Attachment>()
                        val infos = ArrayList<Bundle>()
                        // Each medium that yields an attachment becomes one info Bundle with its
                        // type name and attachment URL, in input order. Items without an
                        // attachment are dropped from both lists. So for photo, other, video,
                        // MEDIA has two entries and the video sits at index 1, not 2.
                        for (medium in media) {
                            val bitmap: Bitmap?
                            val uri: Uri?
                            if (medium is SharePhoto) {
                                bitmap = medium.bitmap
                                uri = medium.imageUrl
                            } else if (medium is ShareVideo) {
                                uri = medium.localUrl
                                bitmap = null
                            } else {
                                uri = null
                                bitmap = null
                            }
                            // createAttachment is overloaded for Bitmap and Uri, and the same
                            // bitmap-first choice repeats in the texture, background and sticker
                            // code below.
                            val attachment = if (bitmap != null) {
                                NativeAppCallAttachmentStore.createAttachment(callId, bitmap)
                            } else if (uri != null) {
                                NativeAppCallAttachmentStore.createAttachment(callId, uri)
                            } else {
                                null
                            }
                            var info: Bundle? = null
                            if (attachment != null) {
                                attachments.add(attachment)
                                info = Bundle()
                                // mediaType.name is the enum constant's name, so the type key
                                // holds that exact spelling.
                                info.putString("type", medium.mediaType.name)
                                info.putString("uri", attachment.attachmentUrl)
                            }
                            if (info != null) {
                                infos.add(info)
                            }
                        }
                        // Everything collected in the loop is handed to the store in one call
                        // after it. If a createAttachment call throws midway, none of this list's
                        // attachments are added by this line.
                        NativeAppCallAttachmentStore.addAttachments(attachments)
                        mediaInfos = infos
                    }
                    bundle = baseShareParameters(shareContent)
                    // putParcelableArrayList accepts the infos because Bundle is Parcelable. A
                    // null mediaInfos becomes an empty ArrayList, so the key is never missing for
                    // media content.
                    bundle.putParcelableArrayList("MEDIA", ArrayList(mediaInfos ?: emptyList()))
                } else if (shareContent is ShareCameraEffectContent) {
                    var texturesBundle: Bundle? = null
                    val textures = shareContent.textures
                    // A null textures Bundle leaves effect_textures out entirely. A non-null but
                    // empty one still produces an empty effect_textures Bundle.
                    if (textures != null) {
                        texturesBundle = Bundle()
                        val attachments = ArrayList<NativeAppCallAttachmentStore.Attachment>()
                        for (key in textures.keySet()) {
                            // Each value is tried as both Uri and Bitmap with safe casts. A value
                            // of any other type, or null, gives no attachment, and its key is left
                            // out of texturesBundle. Keys that do stay keep their names and map to
                            // attachment URLs.
                            val uri = textures.get(key) as? Uri
                            val bitmap = textures.get(key) as? Bitmap
                            val attachment = if (bitmap != null) {
                                NativeAppCallAttachmentStore.createAttachment(callId, bitmap)
                            } else if (uri != null) {
                                NativeAppCallAttachmentStore.createAttachment(callId, uri)
                            } else {
                                null
                            }
                            if (attachment != null) {
                                attachments.add(attachment)
                                texturesBundle.putString(key, attachment.attachmentUrl)
                            }
                        }
                        // Texture attachments are added before the JSON step below. A
                        // FacebookException thrown there leaves them in the store.
                        NativeAppCallAttachmentStore.addAttachments(attachments)
                    }
                    bundle = baseShareParameters(shareContent)
                    // effect_id and, below, effect_textures and effect_arguments are written after
                    // the base keys, so they sit alongside LINK, PLACE and the rest.
                    Utility.putNonEmptyString(bundle, "effect_id", shareContent.effectId)
                    if (texturesBundle != null) {
                        bundle.putBundle("effect_textures", texturesBundle)
                    }
                    // convertToJSON can throw JSONException. It is rethrown as FacebookException
                    // built from the message text alone, so the original exception is not attached
                    // as its cause. A null JSON result leaves effect_arguments out.
                    try {
                        val arguments = CameraEffectJSONUtility.convertToJSON(shareContent.arguments)
                        if (arguments != null) {
                            Utility.putNonEmptyString(bundle, "effect_arguments", arguments.toString())
                        }
                    } catch (e: JSONException) {
                        throw FacebookException("Unable to create a JSON Object from the provided CameraEffectArguments: " + e.message)
                    }
                } else if (shareContent is ShareStoryContent) {
                    // The background may be a photo or a video. The same bitmap-first, then Uri
                    // choice as in the media branch decides which attachment is made.
                    val backgroundAsset = shareContent.backgroundAsset
                    var backgroundBundle: Bundle? = null
                    if (backgroundAsset != null) {
                        val bitmap: Bitmap?
                        val uri: Uri?
                        if (backgroundAsset is SharePhoto) {
                            bitmap = backgroundAsset.bitmap
                            uri = backgroundAsset.imageUrl
                        } else if (backgroundAsset is ShareVideo) {
                            uri = backgroundAsset.localUrl
                            bitmap = null
                        } else {
                            uri = null
                            bitmap = null
                        }
                        val attachment = if (bitmap != null) {
                            NativeAppCallAttachmentStore.createAttachment(callId, bitmap)
                        } else if (uri != null) {
                            NativeAppCallAttachmentStore.createAttachment(callId, uri)
                        } else {
                            null
                        }
                        // bg_asset gets type, the attachment URL and, when getUriExtension finds
                        // one in the attachment's original Uri, an extension key. The attachment
                        // is added to the store on its own right after that.
                        if (attachment != null) {
                            backgroundBundle = Bundle()
                            backgroundBundle.putString("type", backgroundAsset.mediaType.name)
                            backgroundBundle.putString("uri", attachment.attachmentUrl)
                            val extension = ShareInternalUtility.getUriExtension(attachment.originalUri)
                            if (extension != null) {
                                Utility.putNonEmptyString(backgroundBundle, "extension", extension)
                            }
                            NativeAppCallAttachmentStore.addAttachments(listOf(attachment))
                        }
                    }
                    val stickerAsset = shareContent.stickerAsset
                    var stickerBundle: Bundle? = null
                    // The sticker is always a SharePhoto: its bitmap is used if set, otherwise its
                    // imageUrl, and with neither no sticker Bundle is made.
                    if (stickerAsset != null) {
                        ArrayList<SharePhoto>().add(stickerAsset)
                        val bitmap = stickerAsset.bitmap
                        val attachment = if (bitmap != null) {
                            NativeAppCallAttachmentStore.createAttachment(callId, bitmap)
                        } else {
                            val uri = stickerAsset.imageUrl
                            if (uri != null) {
                                NativeAppCallAttachmentStore.createAttachment(callId, uri)
                            } else {
                                null
                            }
                        }
                        // Unlike the background, the sticker Bundle carries only uri and, when
                        // found, extension, with no type key.
                        if (attachment != null) {
                            stickerBundle = Bundle()
                            stickerBundle.putString("uri", attachment.attachmentUrl)
                            val extension = ShareInternalUtility.getUriExtension(attachment.originalUri)
                            if (extension != null) {
                                Utility.putNonEmptyString(stickerBundle, "extension", extension)
                            }
                            NativeAppCallAttachmentStore.addAttachments(listOf(attachment))
                        }
                    }
                    // Each asset Bundle is nested as a Parcelable under its key only when that
                    // asset produced an attachment. A story with neither asset gets just the base
                    // keys plus the color list and content_url.
                    bundle = baseShareParameters(shareContent)
                    if (backgroundBundle != null) {
                        bundle.putParcelable("bg_asset", backgroundBundle)
                    }
                    if (stickerBundle != null) {
                        bundle.putParcelable("interactive_asset_uri", stickerBundle)
                    }
                    // The color list is copied. A null or empty list leaves
                    // top_background_color_list out, so receivers never see an empty one.
                    val colorList = shareContent.backgroundColorList?.toList()
                    if (colorList != null && !colorList.isEmpty()) {
                        bundle.putStringArrayList("top_background_color_list", ArrayList(colorList))
                    }
                    // The attribution link goes under content_url, separate from LINK, which
                    // baseShareParameters takes from contentUrl.
                    Utility.putNonEmptyString(bundle, "content_url", shareContent.attributionLink)
                } else {
                    // Any other ShareContent subtype gets no Bundle at all, not even the base
                    // keys.
                    bundle = null
                }
                return bundle
            }

            /**
             * Builds the keys common to every content type. createShareParameters calls it once in
             * each matched branch and adds that branch's keys to the fresh Bundle it returns.
             */
            @JvmStatic
            fun baseShareParameters(content: ShareContent<*, *>): Bundle {
                val bundle = Bundle()
                // contentUrl is a Uri and is stored as its string form under LINK. Without a Uri,
                // the key is not written here.
                val contentUrl = content.contentUrl
                if (contentUrl != null) {
                    Utility.putNonEmptyString(bundle, "LINK", contentUrl.toString())
                }
                Utility.putNonEmptyString(bundle, "PLACE", content.placeId)
                Utility.putNonEmptyString(bundle, "PAGE", content.pageId)
                val ref = content.ref
                Utility.putNonEmptyString(bundle, "REF", ref)
                Utility.putNonEmptyString(bundle, "REF", ref)
                // DATA_FAILURES_FATAL is always false, and no branch of createShareParameters
                // overwrites it.
                bundle.putBoolean("DATA_FAILURES_FATAL", false)
                // FRIENDS is written only for a non-empty list, so an empty peopleIds and a null
                // one give the same Bundle. The ArrayList copy is needed because
                // putStringArrayList takes an ArrayList.
                val peopleIds = content.peopleIds
                if (peopleIds != null && !peopleIds.isEmpty()) {
                    bundle.putStringArrayList("FRIENDS", ArrayList(peopleIds))
                }
                // HASHTAG takes the tag string inside shareHashtag. With no hashtag object, null
                // is passed to putNonEmptyString.
                val hashtag = content.shareHashtag
                Utility.putNonEmptyString(bundle, "HASHTAG", hashtag?.hashtag)
                return bundle
            }

            // Packs chars read (high 16 bits) and bytes written (low 16 bits).
            @JvmStatic
            fun ByteBuffer.encodeUtf8(text: CharSequence, from: Int, to: Int, dstOffset: Int, dstLimit: Int): Int {
                // At most 65535 chars are read per call, starting at from and stopping before to,
                // so the count fits the 16 bits it is packed into. For example, from 10 and to
                // 100000 give lastCharIndex 65545.
                val lastCharIndex = Math.min(to, from + 65535)
                // Positions are absolute buffer indexes, and dstLimit is exclusive. The cap is
                // applied to the index itself, not to the distance from dstOffset, so nothing is
                // ever written at index 65535 or beyond, and the byte count fits 16 bits.
                val resultLimit = if (dstLimit > 65535) 65535 else dstLimit
                var index = from
                var resultPosition = dstOffset
                // Fast path: ASCII chars are copied one byte each. The first non-ASCII char hands
                // over to the general loop below, and the method returns after that loop without
                // coming back here.
                while (resultPosition < resultLimit && index < lastCharIndex) {
                    val afterChar = index + 1
                    val character = text[index]
                    val code = character.code and 0xffff
                    // Masking with 0xff80 gives zero exactly for codes 0 to 127. 'A' (65) passes,
                    // while é (233) goes to the general loop.
                    if ((character.code and 0xff80) == 0) {
                        // An absolute put leaves the buffer's own position unchanged, so the
                        // caller learns how far writing got only from the returned count.
                        put(resultPosition, code.toByte())
                        resultPosition++
                        index = afterChar
                        continue
                    }
                    // Four bytes are the most one code point needs. While resultPosition is below
                    // resultLimit - 3, any char fits without a size check. With resultLimit 20,
                    // safeLimit is 17, so a write starting at 16 ends at most at index 19.
                    val safeLimit = resultLimit - 3
                    // This loop also handles ASCII chars that follow, so mixed text stays here
                    // until either space or input runs short.
                    while (safeLimit - resultPosition > 0 && index < lastCharIndex) {
                        val next = index + 1
                        var codePoint = text[index].code
                        // A high surrogate followed by a low one is joined into one code point.
                        // For the pair 55357, 56832 the result is ((55357 - 55232) shl 10) or
                        // (56832 - 56320), which is 128000 or 512, giving 128512. The low half
                        // must lie before lastCharIndex, so a pair cut by the 65535-char cap or by
                        // to is not joined.
                        if (Character.isHighSurrogate(codePoint.toChar())) {
                            if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                                index += 2
                                codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                            } else {
                                // A high surrogate with no low one after it, including one right
                                // before lastCharIndex, becomes 63, the ASCII question mark. Only
                                // that one char is consumed.
                                index = next
                                codePoint = 63
                            }
                        } else {
                            index = next
                        }
                        val written: Int
                        if (codePoint >= 0 && codePoint < 128) {
                            put(resultPosition, codePoint.toByte())
                            written = 1
                        } else if (128 <= codePoint && codePoint < 2048) {
                            put(resultPosition, (((codePoint shr 6) and 0x1f) or 0xc0).toByte())
                            put(resultPosition + 1, ((codePoint and 0x3f) or 0x80).toByte())
                            written = 2
                        } else if (2048 <= codePoint && codePoint < 65536) {
                            put(resultPosition, (((codePoint shr 12) and 0xf) or 0xe0).toByte())
                            put(resultPosition + 1, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                            put(resultPosition + 2, ((codePoint and 0x3f) or 0x80).toByte())
                            written = 3
                        } else {
                            // Four bytes are used for joined pairs, so 128512 becomes 0xF0, 0x9F,
                            // 0x98, 0x80. Values outside 65536 to 1114111 go to
                            // malformedCodePoint, which throws, so a bad value never reaches the
                            // puts.
                            if (65536 > codePoint || codePoint >= 1114112) {
                                malformedCodePoint(codePoint)
                            }
                            put(resultPosition, (((codePoint shr 18) and 7) or 0xf0).toByte())
                            put(resultPosition + 1, (((codePoint shr 12) and 0x3f) or 0x80).toByte())
                            put(resultPosition + 2, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                            put(resultPosition + 3, ((codePoint and 0x3f) or 0x80).toByte())
                            written = 4
                        }
                        resultPosition += written
                    }
                    // The tail loop runs only when the general loop stopped exactly at safeLimit.
                    // If the last write went past it, or the loop never ran because space was
                    // already short, the method returns with the counts it has at that point.
                    if (resultPosition == safeLimit) {
                        // Near the end of the space: only write chars that still fit whole.
                        while (true) {
                            val space = resultLimit - resultPosition
                            if (space <= 0 || index >= lastCharIndex) {
                                break
                            }
                            // charStart remembers where the char began, so a char that does not
                            // fit can be put back whole. This includes both halves of a joined
                            // pair. With 2 bytes left and a three-byte char, index goes back to
                            // charStart and the char counts as unread.
                            val charStart = index
                            val next = index + 1
                            var codePoint = text[index].code
                            if (!Character.isHighSurrogate(codePoint.toChar())) {
                                index = next
                            } else if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                                index += 2
                                codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                            } else {
                                index = next
                                codePoint = 63
                            }
                            // size uses the same ranges as the writes below, so the fit check
                            // always matches what would actually be written.
                            var size = 1
                            if (0 > codePoint || codePoint >= 128) {
                                if (128 <= codePoint && codePoint < 2048) {
                                    size = 2
                                } else if (2048 <= codePoint && codePoint < 65536) {
                                    size = 3
                                } else {
                                    if (65536 > codePoint || codePoint >= 1114112) {
                                        malformedCodePoint(codePoint)
                                    }
                                    size = 4
                                }
                            }
                            // A char that would cross resultLimit is never split. The loop ends,
                            // and the count reports only whole chars and their bytes.
                            if (size > space) {
                                index = charStart
                                break
                            }
                            val written: Int
                            if (codePoint >= 0 && codePoint < 128) {
                                put(resultPosition, codePoint.toByte())
                                written = 1
                            } else if (128 <= codePoint && codePoint < 2048) {
                                put(resultPosition, (((codePoint shr 6) and 0x1f) or 0xc0).toByte())
                                put(resultPosition + 1, ((codePoint and 0x3f) or 0x80).toByte())
                                written = 2
                            } else if (2048 <= codePoint && codePoint < 65536) {
                                put(resultPosition, (((codePoint shr 12) and 0xf) or 0xe0).toByte())
                                put(resultPosition + 1, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                                put(resultPosition + 2, ((codePoint and 0x3f) or 0x80).toByte())
                                written = 3
                            } else {
                                if (65536 > codePoint || codePoint >= 1114112) {
                                    malformedCodePoint(codePoint)
                                }
                                put(resultPosition, (((codePoint shr 18) and 7) or 0xf0).toByte())
                                put(resultPosition + 1, (((codePoint shr 12) and 0x3f) or 0x80).toByte())
                                put(resultPosition + 2, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                                put(resultPosition + 3, ((codePoint and 0x3f) or 0x80).toByte())
                                written = 4
                            }
                            resultPosition += written
                        }
                    }
                    // charsRead goes in the high 16 bits and bytesWritten in the low 16, so 3
                    // chars and 5 bytes give (3 shl 16) or 5, which is 196613. The Short step plus
                    // the 0xffff mask keeps 65535 as 65535 instead of -1. The Int is negative once
                    // charsRead reaches 32768, and unpacking with ushr 16 still recovers it.
                    val charsRead = (index - from).toShort()
                    val bytesWritten = (resultPosition - dstOffset).toShort()
                    return ((charsRead.toInt() and 0xffff) shl 16) or (bytesWritten.toInt() and 0xffff)
                }
                // Reached when the fast path ends on ASCII alone, because input ran out or
                // resultLimit was hit. Writing abc with dstOffset 0 and dstLimit 2 stops after two
                // chars and returns (2 shl 16) or 2, which is 131074.
                val charsRead = (index - from).toShort()
                val bytesWritten = (resultPosition - dstOffset).toShort()
                return ((charsRead.toInt() and 0xffff) shl 16) or (bytesWritten.toInt() and 0xffff)
            }

            // Store page of the package: a web link, or the store app's own scheme.
            @JvmStatic
            fun marketUri(store: Int, packageName: String, useWebUrl: Boolean): Uri? {
                // prefix is assigned on every path that reaches the final parse. The two null
                // cases return before it is needed.
                val prefix: String
                if (useWebUrl) {
                    prefix = when (store) {
                        0 -> "https://www.amazon.com/gp/mas/dl/android?p="
                        1 -> "https://itunes.apple.com/app/id"
                        2 -> "https://cafebazaar.ir/app/"
                        3 -> "https://appworld.blackberry.com/webstore/content/"
                        // Code 4 has no web address and returns null at once, before any Uri is
                        // built.
                        4 -> return null
                        6 -> "http://app.xiaomi.com/details?id="
                        7 -> "https://apps.samsung.com/appquery/appDetail.as?appId="
                        8 -> "http://slideme.org/app/"
                        9 -> "http://a.app.qq.com/o/simple.jsp?pkgname="
                        10 -> "https://store.yandex.com/apps/details?id="
                        else -> "https://play.google.com/store/apps/details?id="
                    }
                } else if (store != 0) {
                    if (store == 1) {
                        return null
                    }
                    prefix = when (store) {
                        2 -> "bazaar://details?id="
                        3 -> "appworld://content/"
                        7 -> "samsungapps://ProductDetail/"
                        8 -> "sam://details?id="
                        10 -> "yastore://details?id="
                        else -> "market://details?id="
                    }
                } else {
                    // Code 0 is the only one with a separate prefix in app-link form, chosen
                    // before the when above is ever reached.
                    prefix = "amzn://apps/android?p="
                }
                // packageName is appended as given, with no encoding. Uri.parse does not validate
                // the string, so a name containing spaces still yields a Uri object.
                return Uri.parse(prefix + packageName)
            }

            /**
             * Adds the top and bottom margins. Layout params that are not MarginLayoutParams, or
             * no params at all, count as 0, so the sum is never null. With top 8 and bottom 12,
             * the result is 20.
             */
            @JvmStatic
            fun View.verticalMargins(): Int {
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                val top: Int? = params?.topMargin
                val bottom: Int? = params?.bottomMargin
                return (top ?: 0) + (bottom ?: 0)
            }

            /**
             * Keeps the year and month and drops the day, so any two dates in the same month map
             * to equal YearMonth values.
             */
            @JvmStatic
            fun LocalDate.toYearMonth(): YearMonth = YearMonth.of(this.year, this.month)

            /**
             * Passing this as parent with attachToRoot false lets the inflated view get layout
             * params from this LinearLayout without being added to it. The caller must call
             * addView for it to appear.
             */
            @JvmStatic
            fun LinearLayout.inflateChild(layoutRes: Int): View {
                return LayoutInflater.from(context).inflate(layoutRes, this, false)
            }

            /**
             * An inputType of 0, InputType.TYPE_NULL, counts as disabled. isEnabled and
             * focusability are not checked, so a disabled EditText with a text input type still
             * returns true.
             */
            @JvmStatic
            fun isInputEnabled(editText: EditText): Boolean {
                return editText.inputType != 0
            }

            // Product name for a barcode; the table is filled on first use.
            @JvmStatic
            fun getProductName(barcode: String?): String? {
                // Reads the shared field into a local, so the filling code works through one
                // reference. The table is built only on the first call after the field is null;
                // later calls just look up.
                var productNames = GeneralUtils.productNames
                if (productNames == null) {
                    productNames = HashMap()
                    // The field is set before the puts, so when the first call returns, every
                    // later call uses the same filled map.
                    GeneralUtils.productNames = productNames
                    // Keys are matched as exact strings, so digit count and leading zeros matter.
                    // Callers must pass the same digits, including any leading zeros. The table
                    // mixes 8-, 12- and 13-digit keys.
                    productNames["8009385005282"] = "Farfalline"
                    productNames["8719200069305"] = "Rama a rotir"
                    productNames["8718452375127"] = "Kokosmelk"
                    productNames["2003020007279"] = "Franse mosterd"
                    productNames["8711200431694"] = "woksaus"
                    productNames["8710161532068"] = "Mix d'\u00e9pices asiatique"
                    productNames["8710161000543"] = "Cocoscreme santen"
                    productNames["8712544500107"] = "Soto mix"
                    productNames["8714700166950"] = "HONIG mix voor lasagnesaus"
                    productNames["8718906971707"] = "ah bio maalt 4m02"
                    // An 8-digit key: short codes are stored as they are, not padded to 13 digits,
                    // so the padded form would not be found.
                    productNames["23007178"] = "Slagroom Milsani"
                    productNames["8718452461417"] = "JUMBO koffie halfvolle melk cups"
                    productNames["3254385026101"] = "Eau de source"
                    productNames["3564700696934"] = "Nouilles Tables du Monde Crevette"
                    productNames["3564700005163"] = "Haricots verts tr\u00e8s fins"
                    productNames["3564700015179"] = "Haricots beurre tr\u00e8s fins"
                    productNames["3450970055819"] = "Pommes de terre"
                    productNames["3564700385081"] = "Thon entier \u00e0 l'huile de tournesol"
                    productNames["3564700738009"] = "Haricots Blancs \u00e0 la Tomate"
                    productNames["3600900020398"] = "Fine Chapelure De Pain"
                    productNames["3558820000023"] = "Harira marocaine"
                    productNames["3564700001110"] = "Pur\u00e9e de pommes de terre en flocon nature"
                    productNames["4002359650178"] = "Vermicelles de Riz"
                    // This 12-digit key and the 13-digit 3564700009888 further down are different
                    // keys, so each lookup finds its own entry.
                    productNames["356470000988"] = "Couscous grain moyen"
                    productNames["3564700213049"] = "Lasagnes \u00e0 garnir"
                    productNames["3038350339805"] = "Les 3 Minutes, Farfalle"
                    productNames["3245678046487"] = "Lait dessert"
                    productNames["3564700282724"] = "Pates cheveux d'anges Turini"
                    productNames["3276650059843"] = "Pates Semi Di Mela"
                    productNames["8005121006117"] = "Peeled Whole Tomatoes with Basil by Divella"
                    productNames["8411030039625"] = "Jambon serrano"
                    productNames["8719200017597"] = "Croma vloeibaar bakken en braden"
                    productNames["7622201400958"] = "Milka chocolate paste"
                    productNames["8717600176753"] = "Euroma Curry Madras"
                    productNames["5410036307212"] = "Vanish Oxi Advance Multi Power Odplamiacz"
                    productNames["8595234385662"] = "HEETS TURQUOIS CIG.NAPLN"
                    productNames["8593894805575"] = "Bebe dobr\u00e9 r\u00e1no"
                    productNames["7613032584573"] = "NESCAFE Dolce Gusto Grande"
                    productNames["8000300132779"] = "NESCAFE Cappucino Chocolate"
                    productNames["8001250120243"] = "Rigatone n\u00b024"
                    productNames["4061458084789"] = "Sylter Art Salatdressing"
                    productNames["7896229601813"] = "Milho Para Pipoca Tipo"
                    productNames["3838977012897"] = "poli classic"
                    productNames["3838700540369"] = "Ri\u017e zlato polje"
                    productNames["7502232252002"] = "Clara de huevo"
                    productNames["5400818130732"] = "LIMPIADOR QUICK STEP"
                    productNames["7622210180278"] = "Biscuiti Korpovit"
                    productNames["8003490037909"] = "Integrale"
                    productNames["5414972128771"] = "Royco tomate basilic pignons de pin"
                    productNames["27019542"] = "Nono orange"
                    productNames["6001009012685"] = "peanut butter"
                    productNames["6009880123209"] = "wholemeal flour"
                    productNames["8410175073778"] = "Papilla 8 cereales"
                    // The leading zero is part of the key: "051000012517" is found, while
                    // "51000012517" returns null.
                    productNames["051000012517"] = "chicken noodle soup"
                    productNames["8480010194753"] = "Melocoton sin azucares a\u00f1adidos"
                    productNames["3596710454372"] = "Sirop d'anis"
                    productNames["5711953127779"] = "K\u00e6rg\u00e5rden Arla Bio"
                    productNames["4388844031562"] = "M\u00fcllbeutel mit Tragegriff"
                    productNames["4311536922558"] = "Gut & Gunstig G G Universal dishwasher cleaner"
                    productNames["8711200429004"] = "Pindakaas light"
                    productNames["3560070322787"] = "Petits pois carottes \u00e0 l'\u00e9tuv\u00e9e (Extra-fins)"
                    productNames["8480000342102"] = "Pi\u00f1ones Ib\u00e9ricos"
                    productNames["3017620421006"] = "Nutella Hazelnut Spread"
                    productNames["9339687066865"] = "Full cream milk"
                    productNames["3250390784272"] = "Ar\u00f4me fleurs d'oranger"
                    productNames["8718781581794"] = "Decoration de g\u00e2teau"
                    productNames["3760185304122"] = "Colorant alimentaire Jaune Citron - Les Artistes"
                    productNames["3250390009153"] = "Dessert Chocolat noir Ivoria"
                    productNames["3011360004420"] = "Levure du boulanger Briochin"
                    productNames["3179142056385"] = "Gousse De Vanille/vanilla"
                    productNames["3068235253872"] = "Cerneaux de noix"
                    productNames["3027030019939"] = "Flan entremets pistache"
                    productNames["3250392271831"] = "Ma\u00efs Pop Corn"
                    productNames["3147690075608"] = "Madere Cruz"
                    productNames["011110024022"] = "Simple Truth Organic Oregano Leaves"
                    productNames["011110023858"] = "Simple Truth Organic Minced Garlic"
                    productNames["011110729767"] = "Private Selection Ground Ginger"
                    productNames["011110611093"] = "Simple Truth Organic Garlic Powder"
                    productNames["011110023971"] = "Simple Truth Organic Ground Cumin"
                    productNames["011110744913"] = "Private Selection Mediterranean Oregano Leaves"
                    productNames["011110024053"] = "Simple Truth Organic Sesame Seed"
                    productNames["011110003232"] = "Black Pepper"
                    productNames["011110020611"] = "Kroger Pure Vanilla Extract"
                    productNames["011110828378"] = "Kroger Pear Halves"
                    // Different keys may hold the same name, so a name does not identify a single
                    // barcode.
                    productNames["4099100106008"] = "Black Pepper"
                    productNames["3176582033327"] = "Camembert"
                    productNames["3256226399672"] = "Sauce Liquide Poivre"
                    productNames["4041485078562"] = "Erich Krause Pozinkovan\u00e9 sponky"
                    productNames["4337185305429"] = "Irische Butter mildges\u00e4uert"
                    productNames["4008366014897"] = "Frosta B\u00e4rlauch"
                    productNames["4027016537562"] = "Avocado J\u00fctro Tiefk\u00fchlkost"
                    productNames["8414445101239"] = "Melaza de ca\u00f1a de az\u00facar"
                    productNames["4607041131753"] = "\u0421\u043e\u0443\u0441 \u0441\u043e\u0435\u0432\u044b\u0439 \u043a\u043b\u0430\u0441\u0441\u0438\u0447\u0435\u0441\u043a\u0438\u0439"
                    productNames["5900197016387"] = "Bakoma Regnum Ser Mozzarella"
                    productNames["5601241500004"] = "Agua Vimeiro"
                    productNames["7315200015406"] = "Condensed Milk"
                    productNames["4311501673942"] = "Craft Burgers Malzteig Buns"
                    productNames["4061458044622"] = "Carre de fromage"
                    productNames["4000339057825"] = "Miracel Whip Classic"
                    productNames["8430173243393"] = "Pilas cegasa lilhium"
                    productNames["24050418"] = "Esparragos cortos blancos"
                    productNames["8412500910406"] = "Crema de lomos de at\u00fan"
                    productNames["8436027674689"] = "Salsa para salm\u00f3n"
                    productNames["8411145201733"] = "Picada D'all I Julivert"
                    productNames["8410721004942"] = "CANELA RAMA DANI"
                    productNames["8410721004805"] = "Especia Almid\u00f3n Trigo Bolsa"
                    productNames["24044660"] = "Pistachos tostados salados"
                    productNames["4335896759951"] = "Farine Type 550"
                    productNames["8594048720294"] = "Mouka na dom\u00e1c\u00ed chl\u00e9b"
                    productNames["4002676629031"] = "Ratsherren Topf"
                    productNames["5410056196117"] = "Sucre vanille"
                    productNames["5997803500125"] = "COMFY CARE SENSITIVE NEDVES T\u00d6RL\u0150KEND\u0150"
                    productNames["4088600055626"] = "Squash"
                    productNames["5053990107384"] = "Pringles Sour Cream And Onion"
                    // "03011355" keeps its leading zero as part of an 8-digit key.
                    productNames["03011355"] = "Ground Cumin"
                    productNames["8718781601485"] = "Lassie Vluggort"
                    productNames["8720600619786"] = "Hak Rode Kool Met Appel"
                    productNames["8710522674598"] = "Unox Stevige Erwtensoep"
                    productNames["8710522675090"] = "Unox Tomaten-creme soep"
                    productNames["8710283653481"] = "Buisman Hot Chocolate"
                    productNames["20428921"] = "Cocktail de fruits au sirop l\u00e9ger"
                    productNames["4056489254683"] = "Thon naturel"
                    productNames["4056489100553"] = "Ananas en Morceaux"
                    productNames["7613037010442"] = "Aardappel Puree a la minute"
                    productNames["8719214810092"] = "Slimpie Ice Pops"
                    productNames["7613287002365"] = "Nescaf\u00e9 Wiener melange mocha"
                    productNames["8710283653269"] = "Buisman Premium Cappuccino"
                    productNames["8715700109572"] = "Honig Macaroni Vlugkokend"
                    productNames["20853440"] = "Pain croustillant sesame"
                    productNames["20626679"] = "Caf\u00e9 Espresso Extra Dark Roast"
                    productNames["8718452303984"] = "Huismerk Jumbo Fusilli Tricolore"
                    productNames["8711327460348"] = "Unox Cup-a-soup tomaat"
                    productNames["8710624316105"] = "G'woon paneermeel met kruiden"
                    productNames["8714700166899"] = "Honig Mix voor hachee"
                    productNames["8710395947140"] = "Siroop Karvan Cevitam frambozen"
                    productNames["3057640222108"] = "Volviert Leichtperlig"
                    productNames["8690804303005"] = "Gruene Linsen Dry"
                    productNames["3830000143677"] = "Olj\u010dno olje"
                    productNames["8076800000139"] = "Barilla Farfalle Pasta Farfalle"
                    productNames["9100000441405"] = "Knusperbrot"
                    productNames["7896122300509"] = "Manteiga (Porto Alegre)"
                    productNames["5400113655381"] = "Vermicelles de chocolat"
                    productNames["6415600511995"] = "BATTERY-Energy drink"
                    productNames["3600550404036"] = "LASCAD Vivelle dop gel pot resine"
                    productNames["4388860686319"] = "Sugo Basilico - San Fabio"
                    productNames["5000112594218"] = "Coca-Cola Zero"
                    productNames["8017596107749"] = "Riso Basmati"
                    productNames["3760265080106"] = "Lait demi \u00e9cr\u00e9m\u00e9 Laitik"
                    productNames["052100827919"] = "McCormick Gourmet Organic Oregano"
                    productNames["079893411026"] = "Organic Garlic Powder"
                    productNames["079893411019"] = "ORGANIC DILL WEED"
                    productNames["8422301600024"] = "Piment\u00f3n El \u00c1ngel"
                    productNames["079893411316"] = "Organic Herbes De Provence"
                    productNames["052100827940"] = "McCormick Gourmet Rubbed Organic Sage"
                    productNames["826998070203"] = "Organic peppercorn black"
                    productNames["826998007421"] = "Spicely Organics - Organic Nutmeg"
                    productNames["076549400342"] = "Tampico Spice Tampico Menudo Mix"
                    productNames["722532183463"] = "Saffron"
                    productNames["3760100681192"] = "Evoluderm Argan Oil & Shea Butter Moisturizing Body Lotion"
                    productNames["3228881011138"] = "Lipton Th\u00e9 Vert Menthe Intense"
                    productNames["3415581152715"] = "Cookies & cream - H\u00e4agen-Dazs"
                    productNames["7501003123411"] = "Champinon Herdez Trocito"
                    productNames["7506475104722"] = "LA LECHERA ORIGINAL LECHE CONDENSADA SWEETENED CONDENSED MILK"
                    productNames["5601560111882"] = "Mini Tostas Minigrill"
                    productNames["8423415501009"] = "Fuente liviana"
                    productNames["8411062062042"] = "Qe Ca\u00f1a Choco Bipack"
                    productNames["4680001220025"] = "\u041f\u043e\u0434\u0441\u043e\u043b\u043d\u0435\u0447\u043d\u043e\u0435 \u043c\u0430\u0441\u043b\u043e \u0440\u0430\u0444\u0438\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u043e\u0435 \u0434\u0435\u0437\u043e\u0434\u043e\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u043e\u0435"
                    productNames["033844000059"] = "Badia Garlic powder"
                    productNames["078742131658"] = "Great Value Organic Curry Powder"
                    productNames["033844002183"] = "Badia Cloves Whole"
                    productNames["078742245928"] = "Great Value Organic Poultry Seasoning"
                    productNames["075251033190"] = "Everglades Cactus Dust Mesquite Flavoured BBQ Rub"
                    productNames["075669109357"] = "Sofrito"
                    productNames["050100100049"] = "Healthy Choice Power Creamy Italian Dressing"
                    productNames["7896982100127"] = "Ovos"
                    productNames["7501040090394"] = "Yoplait Batido Natural Light Yoghurt"
                    productNames["90162909"] = "Red Bull Energy Drink"
                    productNames["7610700946343"] = "Ricola Orangenminze Zuckerfrei"
                    productNames["4306188046530"] = "Flips"
                    productNames["8710908821172"] = "Viss bad en douche reinigingsspray fles"
                    productNames["4311596068203"] = "Feine Sahne Heringsfilets"
                    productNames["658480001507"] = "Tostadas horneadas - Bimbo"
                    productNames["3256220394079"] = "Muesli croustillant aux 4 noix"
                    productNames["5900512300108"] = "Mas\u0142o"
                    productNames["7790427000167"] = "fideo tirabuzon"
                    productNames["7790070012050"] = "Aceite de Girasol Cocinero"
                    productNames["7772606000007"] = "Harina de Trigo 000"
                    productNames["5410441220014"] = "Lait Entier"
                    productNames["5410673002457"] = "Riz long grain"
                    productNames["5400141282542"] = "Tranches d'ananas au jus"
                    productNames["4084500926332"] = "Dreft afwasmiddel"
                    productNames["5415270100315"] = "vintense chardonnay 0\u00b0"
                    productNames["5400141123760"] = "Eau Min\u00e9rale P\u00e9tillante"
                    productNames["7310867000352"] = "Sk\u00e5nemejerier Mj\u00f6lk"
                    productNames["8717163714935"] = "Dove Nourishing Secrets Awakening Anti-Transpirant Spray"
                    productNames["20419196"] = "Crispy dark choco chips - 125 g"
                    productNames["20697099"] = "Favorina Mini Figuren"
                    productNames["5901154042005"] = "Instant gabonak\u00e1v\u00e9 kever\u00e9k"
                    productNames["8711000515297"] = "K\u00e1va Inst. Velvet 200G Jacobs"
                    productNames["5997100037348"] = "Pickwick Rosehip, 20 Tea Bags Per Packages"
                    productNames["5449000000439"] = "Coca Cola 1,5l"
                    productNames["7896004004679"] = "Cereal sucrilhos"
                    productNames["8710522957752"] = "Mayonnaise aux oeufs"
                    productNames["20271848"] = "Liant pour sauces brunes"
                    productNames["7891098000040"] = "Leao Matte Tea Natural 25G"
                    productNames["7896213000448"] = "Biscoito Vitarella Cream Cracker"
                    productNames["8001090975065"] = "JAR Sensitive Aloe Vera & Pink Jasmin 900 ml"
                    productNames["4101530001089"] = "Frische Bergbauern Milch"
                    productNames["5449000008046"] = "Coca Cola - 250 ml"
                    productNames["4316268424745"] = "Delique Remoulade"
                    productNames["4316268628297"] = "HT Vollmilch"
                    productNames["4388441149103"] = "ketchup - penny - 1 kg"
                    productNames["8410014478733"] = "Cola Cao El Original - 383 g"
                    productNames["8480000104731"] = "Leche semidesnatada"
                    productNames["7891999144485"] = "Requeij\u00e3o Cremoso Tradicional"
                    productNames["7896098900253"] = "Detergente Yp\u00ea Clear"
                    productNames["6430043022297"] = "kana-riisipalat"
                    productNames["041415066083"] = "Publix Soy Sauce"
                    productNames["044300123304"] = "La Choy Bean Sprouts"
                    productNames["57045795"] = "Coca-Cola - 1.5L"
                    productNames["5701598025806"] = "Danskvand Apollinaris"
                    productNames["4002473960351"] = "H\u00fchnernudeltopf"
                    productNames["3083681137453"] = "Guisantes"
                    productNames["8480010017434"] = "Sannia: At\u00fan claro en aceite de oliva"
                    productNames["8436046150546"] = "Pimientos asados en tiras"
                    productNames["7702014626698"] = "Mostaza"
                    productNames["8719200195011"] = "Delma Extra Do Kanapek 450 g+50 g"
                    productNames["5900397006805"] = "Avon Anew Krem nawil\u017caj\u0105cy Spf 50 z Wit C - pr\u00f3bka"
                    productNames["072036580351"] = "Harris Teeter Sliced Bacon"
                    productNames["010878850317"] = "Potstickers"
                    productNames["077782008166"] = "Mild Italian Sausage"
                    productNames["5904607000935"] = "Salted Breadsticks"
                    productNames["7790742373304"] = "Finlandia Light"
                    productNames["75027537"] = "Desodorante Dove Gris"
                    productNames["26022963"] = "Amandes en Poudre"
                    productNames["7898053200064"] = "Feijao"
                    productNames["7897374100084"] = "Caf\u00e9 Caseiro"
                    productNames["7896894900013"] = "A\u00e7\u00facar Refinado Caravelas"
                    productNames["7898080640222"] = "CREME LEITE ITALAC"
                    productNames["7898370100467"] = "Coco Ralado"
                    productNames["5601216120152"] = "Andorinha Extra Virgem"
                    productNames["7896292303003"] = "MOLHO TOMATE PREDILECTA SACHE"
                    productNames["4061458168977"] = "Stracciatella Joghurt mild"
                    productNames["3445850071607"] = "Gros sel de gu\u00e9rande gris tradition le gu\u00e9randais"
                    productNames["014500031594"] = "Stir-Fry Veggies & Sauce, Sesame Garlic"
                    productNames["4750025900330"] = "JOGURTA KOKTEILIS VALMIERA ANAN\u0100SU KOKOSRIEKSTU PIEDEVU"
                    productNames["8992982700028"] = "mujigae chocolate banana milk"
                    productNames["8991102385053"] = "Tango Waffle"
                    productNames["8992741906265"] = "Yupi Bolicious Strawberry"
                    productNames["8992718853370"] = "nissin gekikara ramen"
                    productNames["089686045000"] = "Indomie Goreng Real Meat Mushroom Chicken"
                    productNames["4316268652483"] = "Eier aus Bodenhaltung"
                    productNames["4104450005403"] = "VILSA Plus Lemon"
                    productNames["4001716026168"] = "Orangensaft Bio"
                    productNames["036423350002"] = "Foska Oats"
                    productNames["049000024708"] = "Sprite, Bottles"
                    productNames["4003490323709"] = "Joghurt nach griechischer Art Kirsche"
                    productNames["20404079"] = "Spaghetti Combino"
                    productNames["5449000000996"] = "Coca Cola Can"
                    productNames["5449000006004"] = "Fanta Icy Lemon Soft Drink Can"
                    productNames["8410066070060"] = "Orlando Ketchup"
                    productNames["8410066072064"] = "Salsa Brava Barrilito Orlando"
                    productNames["8480010275230"] = "Ensalada"
                    productNames["078742369990"] = "GREAT VALUE, CREAMY PEANUT BUTTER"
                    productNames["8594008876580"] = "Linteo Baby Vlh\u010den\u00e9 ubrousky s Aloe vera"
                    productNames["4002359634925"] = "Dolmio extra spicy bolognese sauce"
                    productNames["21043147"] = "Fusili"
                    productNames["7622201148782"] = "Dairy Milk"
                    productNames["5000205037400"] = "Youngs Kipper Fillets With Butter"
                    productNames["8420254001011"] = "Zanahorias"
                    productNames["7613033554346"] = "Winiary Majonez Dekoracyjny"
                    productNames["9331333000018"] = "Nurses Cornflour"
                    productNames["810571031354"] = "Real Food From The Ground Up Cauliflower Sea Salt Snacking Crackers"
                    productNames["3165432640006"] = "Sucre glace"
                    productNames["8064545632302"] = "boisson energitante"
                    productNames["3560071268565"] = "Mini Saucisses S\u00e8ches \u00e0 croquer"
                    productNames["5601312073369"] = "Mais"
                    productNames["5601312079828"] = "A\u00e7\u00facar Mascavado"
                    productNames["5601319002911"] = "Coco Coconut"
                    productNames["5901349000094"] = "Parczew Musztarda kremska"
                    productNames["3083681103915"] = "\u0413\u043e\u0440\u043e\u0448\u0435\u043a Bonduelle \u043c\u043e\u043b\u043e\u0434\u043e\u0439"
                    productNames["4607036204790"] = "\u041f\u0440\u043e\u0442\u0435\u0440\u0442\u0430\u044f \u043c\u044f\u043a\u043e\u0442\u044c \u0442\u043e\u043c\u0430\u0442\u043e\u0432"
                    productNames["3700311811872"] = "P\u00e2te \u00e0 tartiner"
                    productNames["3222472194538"] = "Mention Bien chocolat noir"
                    productNames["5410093143563"] = "Yogorette"
                    productNames["023000982053"] = "Brooks Chili Beans, Mild"
                    productNames["8001090207418"] = "Lenor Lenor Sensitive Gentle Touch"
                    productNames["3222471536261"] = "Haricots Beurre Tr\u00e8s Fins"
                    productNames["3222471002063"] = "Eau min\u00e9rale"
                    productNames["7394376616037"] = "Oatly !"
                    productNames["6414893101005"] = "Mustikka Pakaste"
                    productNames["6411200103172"] = "Nalle Pikakaurahiutaleita"
                    productNames["7311311016080"] = "santa maria curry"
                    productNames["7311311016554"] = "Santa Maria Sitruunapippuri Suolaton"
                    productNames["7040280015748"] = "Vannkastanjer i skiver - Rema"
                    productNames["7038010001918"] = "Lettmelk 0,5% fett"
                    productNames["7311250009815"] = "snus"
                    productNames["066721007834"] = "PREMIUM PLUS CRACKERS"
                    productNames["6408430690183"] = "Valio Hedelm\u00e4tarha ekologisk apelsinjuice"
                    productNames["6416710300844"] = "Filos feta laktoositon"
                    productNames["8000500179864"] = "Nutella"
                    productNames["3141360050001"] = "Calgon Water Softener Gel"
                    productNames["7894904678341"] = "Seara Hamb\u00farguer Hot Hit X Bacon"
                    productNames["8719200013896"] = "Fl\u00f3ra origin\u00e1l"
                    productNames["8586001304931"] = "Parenica ne\u00faden\u00e1"
                    productNames["8586017250444"] = "Lunter Tatar\u00e1\u010dek rostlinn\u00e1 pomaz\u00e1nka"
                    productNames["8001841960210"] = "Fairy Platinum Regular 57 Caps"
                    productNames["6417801801073"] = "Supermysli Mustikka ja Vanilja - Paul\u00fans"
                    productNames["6430025258010"] = "Knossos Luomu Ekstra oliivi\u00f6ljy"
                    productNames["4021851593226"] = "Joghurt 3,8%"
                    productNames["7046110071519"] = "JORDAN Kids toothpaste for children 0- 5 years"
                    productNames["6416075931073"] = "sn\u00e4xi tomato shakers"
                    productNames["8595072600057"] = "kyp\u0159\u00edc\u00ed pr\u00e1\u0161ek do pe\u010diva"
                    productNames["3083680004275"] = "Z\u00f6ldbors\u00f3 Csal\u00e1di kiszerel\u00e9s"
                    productNames["8594001694075"] = "Okurky"
                    productNames["7070097077615"] = "Hola classic serrano"
                    productNames["5999038509096"] = "Haas Citromp\u00f3tl\u00f3"
                    productNames["8594008876337"] = "Pap\u00edrov\u00e9 kapesn\u00edky"
                    productNames["24001748"] = "Agua con gas"
                    productNames["7896053460044"] = "Papel Toalha 2 Rolos"
                    productNames["7896552901338"] = "Leite de coco QualiC\u00f4co"
                    productNames["4002359654749"] = "Sauce soja sucr\u00e9e"
                    productNames["8690105004045"] = "Filiz \u00e7ayi"
                    productNames["7896434921133"] = "Leite Condensado Semidesnatado Triangulo Mineiro"
                    productNames["7896004400730"] = "Coco Ralado Seco Mais Coco"
                    productNames["7896412819520"] = "Farinha de Trigo"
                    productNames["7896050600276"] = "Feij\u00e3o Carioca"
                    productNames["7894900027013"] = "Refrigerante Coca Cola"
                    productNames["8076809513661"] = "Bolognese"
                    productNames["5901713003874"] = "pomidory krojone"
                    productNames["8712100866937"] = "Hot Cup Sour Soup with Croutons"
                    productNames["5998200460197"] = "Mizo kakao"
                    productNames["7896018900035"] = "\u00d3leo de soja"
                    productNames["7804622380167"] = "Azeite de oliva extra virgem"
                    productNames["5998403162249"] = "Hajd\u00fas\u00e1gi Finomliszt"
                    productNames["8411660118219"] = "Norit Detergente Liquido Delicado Beb\u00e9"
                    productNames["5391520943560"] = "Usorteret Lactacyd Femina Intimate hygiene wipes"
                    productNames["8594057637859"] = "TIGER Energy Drink"
                    productNames["4006508201334"] = "Filtre a the / 80 Cilia"
                    productNames["20005429"] = "Firone"
                    productNames["5900020016225"] = "Chocapic cereal"
                    productNames["8006540442111"] = "Old Spice Booster Solid Antiperspirant And Deodorant for Men"
                    // The stored name ends in a space, and the lookup returns it exactly as
                    // stored, space included.
                    productNames["5705830080011"] = "Digestives "
                    productNames["5705830605535"] = "Skinkesalat"
                    productNames["5705830607720"] = "Tunsalat"
                    productNames["5705830605528"] = "H\u00f8nsesalat"
                    productNames["078742122045"] = "Dry roasted unsalted peanuts"
                    productNames["019200958721"] = "LYSOL Brand Laundry Sanitizer, Liquid, Crisp Linen"
                    productNames["7896275960575"] = "CREME DE LEITE UHT"
                    productNames["5000108022152"] = "Quaker Oats Quaker original porridge oats"
                    productNames["8711200336210"] = "Tomato Soup with Noodles"
                    productNames["4101530002833"] = "Berchtesgadener Land Bio-Fruchtquark Heidelbeere"
                    productNames["8005028127311"] = "Caramelle Leone"
                    productNames["072250049191"] = "Nature's Own, Butter Top Bread"
                    productNames["039400015949"] = "Homestyle Baked Beans"
                    productNames["4605370007329"] = "\u041a\u0440\u0435\u043c-\u043f\u0430\u0441\u0442\u0430 \u0422\u0435\u0439\u043c\u0443\u0440\u043e\u0432\u0430"
                    productNames["9771210879793"] = "\u010casopis Computer"
                    productNames["5410028809519"] = "patisseriebloem"
                    productNames["5906747176464"] = "Kupiec Wafle suche podp\u0142omyki bez dodatku cukru"
                    productNames["064144004126"] = "Pam Original Cooking Spray"
                    productNames["3250390000914"] = "Tomates enti\u00e8res pel\u00e9es au jus"
                    productNames["8710400025429"] = "Spruitjes"
                    productNames["8710522653609"] = "Bolognese"
                    productNames["3380390000390"] = "Lentilles beluga bio Prim\u00e9al"
                    productNames["4036300005304"] = "Benjamin"
                    productNames["3180421106271"] = "Chardonnay pays d'oc domaine du ch\u00e2teaud'eau"
                    productNames["7622201797560"] = "Queso Crema Philadelphia"
                    productNames["9001400004835"] = "Holundersirup"
                    productNames["7502227989272"] = "Lentejas Buena Tierra"
                    productNames["7501372810080"] = "Maiz Palomero Schttino"
                    productNames["7502227987636"] = "Arroz Super Extra Camposanto"
                    productNames["7502261262324"] = "spaghetti fontina"
                    productNames["7502261262355"] = "Pasta Fideo Fontina"
                    productNames["7502261263369"] = "Pasta de Caracol Fontina"
                    productNames["8480000331144"] = "Pack aceitunas sin hueso"
                    productNames["5411188122661"] = "Alpro Soja melk almond gepeld en ongezoet / Lait d'amande non-grill\u00e9e non-sucr\u00e9"
                    productNames["4311596042159"] = "Sonnenblumen Margarine"
                    productNames["051000015273"] = "Campbell's Condensed Cream Of Chicken & Mushroom Soup"
                    productNames["7613034155030"] = "Nestle Trix Fruity Cereals"
                    productNames["758104001712"] = "Agua purificada Bonafont"
                    productNames["7891048038031"] = "Dr Oetker Ch\u00e1 Dr.Oetker Capim Cidreira 10g 10 Unidades"
                    productNames["5449000017918"] = "Fanta Orange"
                    productNames["5000157079602"] = "Tomato ketchup"
                    productNames["096619679133"] = "Kirkland Signature 100 Percent Maple Syrup"
                    productNames["7702020060103"] = "Pasta Spaghetti Puglies"
                    productNames["5425015991481"] = "Rio Mare tonno all olio di oliva"
                    productNames["5053827185530"] = "Frosties"
                    productNames["060383779856"] = "No salt added diced tomatoes"
                    // A 13-digit key that starts with 0. The 12-digit form without the zero is a
                    // different key and is not found.
                    productNames["0737628006007"] = "Roasted Red Chili Paste"
                    productNames["4001242108239"] = "Chio Dip Hot Cheese"
                    productNames["021000658831"] = "Original Flavor Macaroni & Cheese Dinner"
                    productNames["011110029386"] = "sliced pears"
                    productNames["011110834447"] = "Tuna"
                    productNames["7401002902577"] = "maseca"
                    productNames["8000070000520"] = "Carte Noire Cors\u00e9 N\u00b06 Extra Format 60 Dosettes 420 g Lot de 5"
                    productNames["4902778913949"] = "Uni- ball Ub- 157 Eye Rollerball Pen - Black Ink"
                    productNames["5054781377474"] = "Orange & Pineapple Double Strength Squash"
                    productNames["7702007045390"] = "Barre de cereal avec fruits des bois et saveur au yogourt grec"
                    productNames["9557305006660"] = "marigold mango"
                    productNames["7702090039986"] = "Agua H2OH! saborizada lima lim\u00f3n"
                    productNames["5449000177650"] = "COCA COLA ZERO CL.50 LATTINA"
                    productNames["7613287199089"] = "FORNO DI PIETRA - MARGHERITA"
                    productNames["8008110001223"] = "Salsicce suino aia"
                    productNames["8003170072688"] = "Biscotto gelato"
                    productNames["8410173071028"] = "Canelones precocidos placas"
                    productNames["023700028471"] = "Chicken Nuggets"
                    productNames["016000456051"] = "Betty Crocker ~ Muffin & Quick Bread Mix"
                    productNames["7896213000011"] = "Macarrao Vitarella Espaguete Fino"
                    productNames["7500093660752"] = "Mermelada Fresa Valley Foods"
                    productNames["7503031361940"] = "Pan con Quinoa y ajonjol\u00ed"
                    productNames["8076809513067"] = "Codo No. 2"
                    productNames["7898909616018"] = "macarr\u00e3o"
                    productNames["4800014145089"] = "Distilled Drinking Water"
                    productNames["4009900412117"] = "Wrigley's Orbit Spearmint Doza"
                    productNames["069112008557"] = "Y&Y Chow Mein"
                    productNames["8710624281038"] = "G'woon Margarine"
                    productNames["5998201222503"] = "Lait"
                    productNames["9789511417057"] = "N\u00e4kij\u00e4 : Enni Mustonen"
                    productNames["7891000100448"] = "Cereal matinal Nestl\u00e9 Nescau"
                    productNames["4056489300854"] = "Cappuccino"
                    productNames["5010153738625"] = "Holsten Pils 4x440ml"
                    productNames["8410436079891"] = "Zumo De Frutos Del Bosque"
                    productNames["8437003623271"] = "Vinaigre de pomme verte"
                    productNames["5999033888981"] = "Sour cream 20%"
                    productNames["5410316963602"] = "Smirnoff Ice"
                    productNames["6408430342891"] = "Oltermanni Monterey Jack"
                    productNames["6408430000630"] = "Valio Hyv\u00e4 suomalainen Arki kevytmaitojuoma"
                    productNames["3250391554416"] = "Vinaigrette L\u00e9g\u00e8re, Vin Rouge & Oignons Rouges"
                    productNames["6405506123019"] = "Salonen Aamiaiss\u00e4mpyl\u00e4"
                    productNames["4902402853900"] = "\u30d0\u30fc\u30e2\u30f3\u30c9\u30ab\u30ec\u30fc\u7518\u53e3"
                    productNames["8586017550490"] = "INDULONA Marigold Hand Cream Regenerierende Ringelblumen-Handcreme"
                    productNames["6415712508876"] = "Kotimaista kivenn\u00e4isvesi"
                    productNames["9342985001339"] = "sugar free"
                    productNames["8719200196056"] = "DELMA Extra margariin"
                    productNames["2000199316591"] = "FARM MILK Hollandi Juust viil 500g"
                    productNames["2000229312173"] = "marin\u0113ti gur\u0137i"
                    productNames["4751008577020"] = "konserv\u0113ta sald\u0101 kukur\u016bza rimi"
                    productNames["4750022061003"] = "burgeru m\u0113rce spilva"
                    productNames["4750212901089"] = "spekavota rudzu maize Druva"
                    productNames["4750192741767"] = "galda liel\u0101 baltmaize"
                    productNames["7046110002094"] = "Zalo ultra oppvask"
                    productNames["055742360288"] = "Mixed Vegetables"
                    productNames["8003170038363"] = "fagioli e tonno"
                    productNames["8718951076228"] = "Palmolive Duschgel Wellness Massage"
                    productNames["7310240060157"] = "Tomatoketchup"
                    productNames["7613287094407"] = "Klare Suppe mit Rind"
                    productNames["060410062432"] = "Cheetos"
                    productNames["5000354919527"] = "Bisto Gravy Granules"
                    productNames["4088700139660"] = "Full cream long life milk"
                    productNames["089686170054"] = "Noodles"
                    productNames["041331023153"] = "Goya Green Split Peas"
                    productNames["4305615710655"] = "Brillenputzt\u00fccher"
                    productNames["8001841929767"] = "JAR Tablety do my\u010dky Platinum Lemon, 70 Ks"
                    productNames["4058172772085"] = "Denkmit HYGIENE- SPULER1, 5LP\u0141YN Do P\u0142ukania"
                    productNames["7751521667885"] = "PAN BLANCO FIGUERI 440 GRAMOS"
                    productNames["3560071179601"] = "Curry riz complet lentilles lait de coco"
                    productNames["3162050010228"] = "Flacon persil de France"
                    productNames["7896051130291"] = "Leite em P\u00f3"
                    productNames["4801010327202"] = "Modess Cottony Soft Napkin All Night"
                    productNames["8990090411232"] = "Tanjung Body Lotion Refreshing Aromatic Soften & Moisturize Skin 150ml"
                    productNames["7896843200225"] = "AGUA MINERAL BIOLEVE /1,5 LT"
                    productNames["8594000090182"] = "Malokarpatsk\u00fd chleb\u00ed\u010dek ry\u017eov\u00fd 70 g"
                    productNames["8002280233354"] = "Sale marino iodato"
                    productNames["3256222113425"] = "Haricots verts tr\u00e8s fins"
                    productNames["7891010030452"] = "Condicionador Johnson's Baby 200ml"
                    productNames["6411401015144"] = "9 Bars of Karl Fazer Finland Milk Chocolate with Raisins and Hazelnuts"
                    productNames["7340011421610"] = "Havregryn"
                    productNames["7897947612907"] = "Lo\u00e7\u00e3o Repelente Spray Xo Inseto 200ml"
                    productNames["4750042001904"] = "MANGALI"
                    productNames["4750009321977"] = "Gutta Max Apels\u012bnu nekt\u0101rs 2l"
                    productNames["4752050203981"] = "RIMI Piim Rimi pasteriz\u0113ts 2,5% 1,5l"
                    productNames["9005800240060"] = "Nivea Men Original Universal Cream For Face, Hands And Body 75 ml"
                    productNames["7501058628831"] = "Carnation Clavel"
                    productNames["8480000180087"] = "Atun claro en aceite de oliva bajo en sal"
                    productNames["8480000094308"] = "Quinoa"
                    productNames["8410092131988"] = "Tradicionales espinacas con pasas y pi\u00f1ones"
                    productNames["4099100107586"] = "Strawberry gelatin dessert"
                    productNames["8715700016504"] = "Tomato Ketchup"
                    productNames["7896584300031"] = "arroz saboroso 5kg"
                    productNames["7891965120345"] = "FUBA MIMOSO HIKARI 500 GR"
                    productNames["7896005271964"] = "Fermix Dona Benta"
                    productNames["7898403910087"] = "CHANTILLY HULALA TRADICIONAL"
                    productNames["7896058251203"] = "BISCOITOS TRIUNFO AGUA E SAL 375GR"
                    productNames["7892840818302"] = "Batata Palha"
                    productNames["7896005286593"] = "MASSA PARAFUSO DONA BENTA 500G"
                    productNames["7896490290730"] = "REFRESCO FRISCO UVA"
                    productNames["7896425400272"] = "Farinha De Trigo Paloma"
                    productNames["5601216120053"] = "AZEITE ANDORINHA EXT VIRG VD 1X250ML"
                    productNames["7896545500050"] = "FERMENTO ITAIQUARA 100G"
                    productNames["4061458070461"] = "Kokosnussmilch"
                    productNames["4061458004169"] = "Apfel-Rotkohl"
                    productNames["4011800176419"] = "Samt Waldfrucht"
                    productNames["8711000859483"] = "Kanis & Gunnink koffiebonen"
                    productNames["7622300033309"] = "Philadelphia Kraft GR 80X2"
                    productNames["8003170052741"] = "salmone affumicato norvegese 50g"
                    productNames["8422410319947"] = "Pernil serrano"
                    productNames["8437006994002"] = "Piquitos San Roque Salvado"
                    productNames["078742369440"] = "Cut Green Beans"
                    productNames["7898286200107"] = "ch\u00e1 camomila"
                    productNames["5012501057037"] = "\u039a\u03b1\u03ba\u03ac\u03ba\u03bf \u0399\u039f\u039d"
                    productNames["7898965666743"] = "DUTY Creme De Pentear Dabelle Resgata Fios 270g"
                    productNames["5410091754334"] = "Silan Fris Lentegevoel Wasverzachter"
                    productNames["4023600013962"] = "Rostlinn\u00fd puding - \u010dokol\u00e1da"
                    productNames["8718906447424"] = "Aardappelsalade met gekookt ei"
                    productNames["8001350020689"] = "Spaghetti integrali bio - 500g"
                    productNames["8001120856159"] = "Taglioline 295 Pasta all'Uovo 250 g"
                    productNames["8012666007905"] = "Paglia e Fieno all'Uovo 250 g"
                    productNames["7897820300013"] = "ARROZ ANDRADE 5 KG"
                    productNames["4001513003676"] = "Gerolsteiner Plus Zitrone"
                    productNames["3038353080308"] = "Brick 2L Tomapulpe Panzani"
                    productNames["3439497012277"] = "Petits Pois Carottes \u00e0 l'\u00e9tuv\u00e9e"
                    productNames["068100078527"] = "Sauce BBQ - Kraft - 455 ml"
                    productNames["069848062885"] = "Double fruit - 500 ml"
                    productNames["058744151533"] = "Butter Chicken - VH - 341ml"
                    productNames["060383784638"] = "Loblaws White Wine Vinegar"
                    productNames["6413300019124"] = "maito"
                    productNames["8717868074204"] = "Office Depot Heftklammern 24/6 1000 Heftklammern Kupfer"
                    productNames["7613287569639"] = "Nestle Sinlac"
                    productNames["5906827017137"] = "Natural Mix"
                    productNames["7790072001014"] = "Sal Fina Celusal"
                    productNames["011110888082"] = "Chunk Light Tuna In Oil"
                    productNames["8422410428168"] = "Safata pel brou"
                    productNames["8414532034815"] = "Menestra Riojana"
                    productNames["4014400901818"] = "Nimm 2 Lachgummi, Fruchtgummi"
                    productNames["041220804658"] = "Whole Green Chiles"
                    productNames["072878434836"] = "Herdez Salsa Guacamole Med"
                    productNames["041220676989"] = "Restaurant Style Chunky Salsa (Medium)"
                    productNames["3350030162047"] = "\u00e9pinards"
                    productNames["3083681097658"] = "Haricots verts"
                    productNames["3564700000243"] = "Choux de Bruxelles"
                    productNames["3350033248267"] = "Brocolis en fleurette surgel\u00e9s"
                    productNames["3564707086981"] = "Choux fleurs En fleurettes"
                    productNames["3350033874237"] = "Po\u00eal\u00e9e de l\u00e9gumes grill\u00e9s"
                    productNames["3564700282267"] = "Basilic Finement Cisel\u00e9, 50 Grammes, Marque Rustica"
                    productNames["8410076472953"] = "6 wraps"
                    productNames["3259011142132"] = "Tempeh \u00e0 cuisiner"
                    productNames["3760030726123"] = "Coco cuisine (6 % MG)"
                    // The later 13-digit form of the key at the 12-digit entry above; both are
                    // kept, since their strings differ.
                    productNames["3564700009888"] = "Couscous grain moyen"
                    productNames["3017800217269"] = "Asperges vertes miniatures"
                    productNames["4800216110069"] = "Clover chips"
                    productNames["7896212911752"] = "MAC CRISTAL SEMOLA ESPAGUETE"
                    productNames["7896102501872"] = "MOLHO DE TOMATE TRADICIONAL QUERO"
                    productNames["7897517209544"] = "MILHO VERDE EM CONSERVA FUGINI"
                    productNames["7891000338162"] = "Nescau"
                    productNames["7898280080170"] = "Sal Cristal"
                    productNames["7896998800035"] = "Feij\u00e3o Mestre Cuca Carioca"
                    productNames["7896800777777"] = "Arroz brilhante"
                    productNames["7891035050602"] = "Tira Manchas VANISH Sem Cloro Poder O2 Crystal White em P\u00f3"
                    productNames["7896079451156"] = "Arroz Butui"
                    productNames["193476003818"] = "Ranch dressing"
                    productNames["078742062266"] = "Yellow Mustard"
                    productNames["078742100456"] = "sliced beets"
                    productNames["078742352046"] = "Long Grain Enriched Rice"
                    productNames["5056168858859"] = "JustJuice Lulo & Citrus"
                    productNames["8480000156044"] = "Gazpacho Tradicional"
                    productNames["3083681127850"] = "Haricots verts extra fin"
                    productNames["3023260030928"] = "Feta"
                    productNames["8076809579667"] = "Barilla pates spaghetti n\u00b05"
                    productNames["8718114818528"] = "Nudel schinken gratin"
                    productNames["8710604733281"] = "Fix one pot pasta Tomate-K\u00e4se"
                    productNames["5411896111261"] = "Equinox Vol Au Vent"
                    productNames["4038507000809"] = "Flohsamenschalen"
                    productNames["8429359001452"] = "Agua Mineral Natural, Sierra de Loja, Granada"
                    productNames["3274080005003"] = "Cristaline"
                    productNames["021000658947"] = "Kraft Macaroni & Cheese Dinner Family Size Original"
                    productNames["8680381080116"] = "Hazelnut Cream"
                    productNames["7897297900112"] = "Arroz Puro Gr\u00e3o"
                    productNames["7896029313015"] = "Globo Polar Salt"
                    productNames["3017800190135"] = "Mais"
                    productNames["8005110630408"] = "Sauce tomate mutti"
                    productNames["8588000124213"] = "Kukuri\u010dn\u00e9 chrumky ara\u0161idov\u00e9"
                    productNames["8593894806428"] = "Zlat\u00e9 Es\u00ed?ka suien.!10ks"
                    productNames["5741000135136"] = "EGEKILDE-Citrus soda"
                    productNames["8480000104830"] = "Leche semidesnatada Sin Lactosa"
                    productNames["8437004036520"] = "Huevos"
                    productNames["7898403780918"] = "Leite em p\u00f3 integral Bet\u00e2nia"
                    productNames["8411135351516"] = "LACTOVIT LACTO-UREA gel ducha reparador"
                    productNames["8480000229052"] = "Deliplus Jab\u00f3n de Manos"
                    productNames["8992745140962"] = "hit aer lily blossom"
                    productNames["8052679150953"] = "Mix per Frittata - Ai Fiori Infusione"
                    productNames["8002961001111"] = "Pere Madernassa Cotte"
                    productNames["4056489565826"] = "Farine de bl\u00e9 BIO"
                    productNames["7898034920431"] = "Isinho leite fermentado"
                    productNames["4006795360066"] = "Ananasscheiben / Ananas en tranches"
                    productNames["4311536956126"] = "Sp\u00fclmaschinen Salz Gut&G\u00fcnstig"
                    productNames["7312040040759"] = "Vodka Absolut Raspberri"
                    productNames["8055510220068"] = "Polpa pronta pomodoro"
                }
                // A null barcode is a legal HashMap key and finds nothing, since no null key is
                // put. An unknown barcode also returns null, so null stands both for no barcode
                // and for no known name.
                return productNames[barcode]
            }
        }
    }
