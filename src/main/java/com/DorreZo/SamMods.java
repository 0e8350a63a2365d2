package com.DorreZo;

import X.ChatMessage;
import X.ContactInfo;
import X.ContactStore;
import X.TextMessageItem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.DorreZo.task.AccountsManager;
import com.DorreZo.task.CommonUtils;
import com.DorreZo.task.SPUtils;
import com.OM7753.SideBar.utils.ContactHelper;
import com.minerix.yo.Conversation;
import com.minerix.yo.SS;
import com.minerix.yo.dep;
import com.minerix.yo.shp;
import com.minerix.yo.yo;
import com.lanvedor.jid.Jid;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SamMods {
	private static AccountsManager mAccountsManager;

	public static int blockMessage(int value, Jid jid) {
		if (shp.getBoolean(getString(-3135351785216754445L).concat(yo.stripJID(jid.getRawString())))) {
			value = 0;
		} else if (shp.getBoolean(getString(-3135351832461394701L))) {
			if (isContactUnknown(jid)) {
				value = 0;
			}
		}
		return value;
	}

	public static boolean cvp(File file) {
		boolean ret = false;
		if (!shp.getBoolean(getString(-3135350531086304013L))) {
			try {
				Intent intent = new Intent(getString(-3135350608395715341L));
				Uri data = Uri.parse(file.getAbsolutePath());
				intent.setDataAndType(data, getString(-3135350724359832333L));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Context ctx = yo.getCtx();
				ctx.startActivity(intent);
				ret = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}

	private static String dateTime(long millis) {
		return new SimpleDateFormat(getString(-3135350969172968205L)).format(new Date(millis));
	}

	public static AccountsManager getAccountsManager() {
		return mAccountsManager;
	}

	public static void getNotifyWhenRead(String messageId) {
		messageId = messageId
				.split(getString(-3135352171763811085L))[0]
						.replace(getString(-3135352180353745677L), getString(-3135352219008451341L))
						.replace(getString(-3135352223303418637L), getString(-3135352231893353229L));
		String jid = shp.getStringPriv(messageId, getString(-3135352236188320525L));
		if (jid.equals(getString(-3135352240483287821L))) {
			return;
		}
		String contactName = dep.getContactName(jid);
		contactName = contactName.concat(getString(-3135352244778255117L));
		Context ctx = yo.getCtx();
		CommonUtils.showToastOnWorkerThread(ctx, contactName, true);
		shp.removePrivKey(messageId);
	}

	public static void init(Context appCtx) {
		mAccountsManager = new AccountsManager(appCtx);
		SPUtils.init(appCtx);
	}

	private static boolean isContactUnknown(Jid jid) {
		boolean isNotInPhoneContact = false;
		try {
			ContactHelper contactHelper = new ContactHelper(yo.gen_b(jid.getRawString()));
			String fullName = contactHelper.getFullName();
			isNotInPhoneContact = TextUtils.isEmpty(fullName);
		} catch (Exception ex) {
			isNotInPhoneContact = false;
		}
		return isNotInPhoneContact;
	}

	public static int isEditable(ChatMessage message) {
		boolean keepDeleted = shp.getBooleanPriv("");

		return (keepDeleted && !message.key.fromMe ? 2 : 131072);
	}

	public static boolean isIncomingBlocked() {
		return !shp.getBoolean(getString(-3135351944130544397L).concat(yo.getCurr_sJid()));
	}

	public static boolean isOutgoingBlocked(boolean blocked) {
		return shp.getBoolean(getString(-3135352090159432461L)) || blocked;
	}

	public static boolean isSwitchAccountEnabled() {
		return shp.getBoolean(getString(-3135351991375184653L), true);
	}

	public static String setDeletedMessageTime(String text, Object message) {
		StringBuilder builder = new StringBuilder();
		ChatMessage chatMessage = (ChatMessage) message;
		if ((chatMessage != null) && (shp.getBoolean(getString(-3135351050777346829L)))) {
			String messageId = chatMessage.key.id;
			try {
				boolean isKeptDeleted = false;
				if ((Conversation.e != null) && (!Conversation.e.isEmpty())) {
					isKeptDeleted = Conversation.e.contains(chatMessage.key.id);
				}
				if (isKeptDeleted) {
					String checkKeyPrefix, timeKeyPrefix;
					checkKeyPrefix = getString(-3135351102316954381L);
					timeKeyPrefix = getString(-3135351158151529229L);
					String separator = getString(-3135351140971660045L);
					if (TextUtils.isEmpty(SPUtils.getString(checkKeyPrefix + messageId))) {
						return builder.append(text.trim()).toString();
					} else {
						builder.append(text.trim());
						builder.append(separator);
						builder.append(SPUtils.getString(timeKeyPrefix + messageId));
						return builder.toString().trim();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return builder.append(text.trim()).toString();
	}

	public static String setDeletedSSTime(CharSequence text, Object message) {
		StringBuilder builder = new StringBuilder();
		if (!shp.getBoolean(getString(-3135351196806234893L))) {
			return builder.append(text.toString().trim()).toString();
		} else {
			String statusId = ((ChatMessage) message).key.id;
			String separator = getString(-3135351248345842445L);
			boolean isDeletedStatus = false;
			try {
				if ((SS.c != null) && (!SS.c.isEmpty())) {
					isDeletedStatus = SS.c.contains(statusId);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (!isDeletedStatus) {
				return builder.append(text.toString().trim()).toString();
			} else {
				builder.append(text.toString().trim());
				builder.append(separator);
				builder.append(SPUtils.getString(getString(-3135351256935777037L) + statusId));
				return builder.toString().trim();
			}
		}
	}

	public static String setPushName(String text) {
		String result = text
				.replace(getString(-3135350758719570701L), getString(-3135350767309505293L))
				.replace(getString(-3135350771604472589L), getString(-3135350780194407181L))
				.trim();
		if (shp.getBoolean(getString(-3135350784489374477L))) {
			try {
				ContactInfo contactInfo = ContactStore.getInstance()
						.getContact(yo.gen_b(result.concat(getString(-3135350840323949325L))));
				if (TextUtils.isEmpty(contactInfo.pushName)) {
					result = getString(-3135350909043426061L);
				} else {
					result = contactInfo.pushName;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return text;
			}
			return result;
		}
		return text;
	}

	public static void setSSDeleted(ChatMessage msg) {
		if ((msg != null) && (shp.getBoolean(getString(-3135351291295515405L)))) {
			String messageJID = yo.stripJID(msg.key.remoteJid.getRawString());

			if ((msg instanceof TextMessageItem)) {
				String mediaName = ((TextMessageItem) msg).mediaName;
				if (mediaName != null) {
					String key;
					boolean keepTime;
					if (msg.key.remoteJid.getRawString().contains(getString(-3135351342835122957L))
							&& shp.getBooleanPriv(getString(-3135351385784795917L), true)) {
						String time = getString(-3135351467389174541L).concat(dateTime(System.currentTimeMillis()).trim());
						key = getString(-3135351523223749389L).concat(mediaName);
						if (TextUtils.isEmpty(SPUtils.getString(key))) {
							key = getString(-3135351557583487757L).concat(mediaName);
							SPUtils.setString(key, time);
						}
					} else {
						if (yo.wantsSpecific(messageJID)) {
							key = getString(-3135351591943226125L).concat(messageJID);
							keepTime = shp.getBooleanPriv(key);
						} else {
							key = getString(-3135351652072768269L);
							keepTime = shp.getBooleanPriv(key, true);
						}
						key = getString(-3135351707907343117L).concat(mediaName);
						boolean noTimeSaved = TextUtils.isEmpty(SPUtils.getString(key));
						if ((noTimeSaved) && (keepTime)) {
							key = getString(-3135351746562048781L).concat(mediaName);
							String time = dateTime(System.currentTimeMillis()).trim();
							SPUtils.setString(key, time);
						}
					}
				}
			}
		}
	}

	private static String decodeString(long param1, String[] param2) {
		long l1 = mixBits(hashKey(param1 & 0xFFFFFFFFL));
		long l2 = mixBits(l1);
		int i = (int) (param1 >>> 32 ^ l1 >>> 32 & 0xFFFFL ^ l2 >>> 16 & ~0xFFFFL);
		long l = mixBits(l2) ^ (long) param2[i / 8191].charAt(i % 8191) << 32;
		int j = (int) (0xFFFFL & l >>> 32);
		char[] arrayOfChar = new char[j];
		for (int k = 0; k < j; k++) {
			l = mixBits(l) ^ (long) param2[(i + k + 1) / 8191].charAt((i + k + 1) % 8191) << 32;
			arrayOfChar[k] = (char) (int) (0xFFFFL & l >>> 32);
		}
		return new String(arrayOfChar);
	}

	private static long mixBits(long param) {
		short s1 = (short) (int) (0xFFFFL & param);
		short s2 = (short) (int) (0xFFFFL & param >>> 16);
		short s3 = (short) (s1 + s2);
		short s4 = (short) (s2 ^ s1);
		return (long) ((short) (s4 >>> 22 | s4 << 10) | (short) ((short) (s3 >>> 23 | s3 << 9) + s1) << 16) << 16
				| (short) ((short) ((short) (s1 << 13 | s1 >>> 19) ^ s4) ^ s4 << 5);
	}

	private static long hashKey(long param) {
		param = 7109453100751455733L * (param >>> 33 ^ param);
		return -3808689974395783757L * (param >>> 28 ^ param) >>> 32;
	}

	public static String getString(long paramInt) {
		String string = decodeString(paramInt, strings);
		return string;
	}

	private static final int MAX_CHUNK_LENGTH = 8191;
	private static final String strings[] = new String[] {
			"" +
					"", "" +
					"", "" +
					""
	};
}
