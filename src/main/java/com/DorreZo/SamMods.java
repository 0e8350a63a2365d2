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

	public static int blockMessage(int paramInt, Jid paramJID) {
		if (shp.getBoolean(getString(-3135351785216754445L).concat(yo.stripJID(paramJID.getRawString())))) {
			paramInt = 0;
		} else if (shp.getBoolean(getString(-3135351832461394701L))) {
			boolean unknown_contact = isContactUnknown(paramJID);
			if (unknown_contact) {
				paramInt = 0;
			}
		}
		return paramInt;
	}

	public static boolean cvp(File file) {
		boolean ret = false;
		if (!shp.getBoolean(getString(-3135350531086304013L))) {
			try {
				Intent intent = new Intent(getString(-3135350608395715341L));
				Uri data = Uri.parse(file.getAbsolutePath());
				intent.setDataAndType(data, getString(-3135350724359832333L));
				intent.setFlags(0x10000000);
				Context ctx = yo.getCtx();
				ctx.startActivity(intent);
				ret = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}

	private static String dateTime(long param) {
		return new SimpleDateFormat(getString(-3135350969172968205L)).format(new Date(param));
	}

	public static AccountsManager getAccountsManager() {
		return mAccountsManager;
	}

	public static void getNotifyWhenRead(String paramString) {
		paramString = paramString
				.split(getString(-3135352171763811085L))[0]
						.replace(getString(-3135352180353745677L), getString(-3135352219008451341L))
						.replace(getString(-3135352223303418637L), getString(-3135352231893353229L));
		String _KEY = shp.getStringPriv(paramString, getString(-3135352236188320525L));
		boolean equals = _KEY.equals(getString(-3135352240483287821L));
		if (equals) {
			return;
		}
		String contactName = dep.getContactName(_KEY);
		contactName = contactName.concat(getString(-3135352244778255117L));
		Context ctx = yo.getCtx();
		CommonUtils.showToastOnWorkerThread(ctx, contactName, true);
		shp.removePrivKey(paramString);
	}

	public static void init(Context appCtx) {
		mAccountsManager = new AccountsManager(appCtx);
		SPUtils.init(appCtx);
	}

	private static boolean isContactUnknown(Jid jid) {
		boolean isNotInPhoneContact = false;
		try {
			String sj = jid.getRawString();
			ContactHelper contactHelper = new ContactHelper(yo.gen_b(sj));
			String fullName = contactHelper.getFullName();
			isNotInPhoneContact = TextUtils.isEmpty(fullName);
		} catch (Exception ex) {
			isNotInPhoneContact = false;
		}
		return isNotInPhoneContact;
	}

	public static int isEditable(ChatMessage paramChatMessage) {
		boolean keepDeleted = shp.getBooleanPriv("");

		int saveDeletedResult = (keepDeleted && paramChatMessage.key.fromMe == false ? 2 : 131072);

		return saveDeletedResult;
	}

	public static boolean isIncomingBlocked() {
		boolean j = !shp.getBoolean(getString(-3135351944130544397L).concat(yo.getCurr_sJid()));
		return j;
	}

	public static boolean isOutgoingBlocked(boolean paramBoolean) {
		boolean j = shp.getBoolean(getString(-3135352090159432461L));
		boolean result = j || paramBoolean;
		return result;
	}

	public static boolean isSwitchAccountEnabled() {
		boolean paramBoolean = shp.getBoolean(getString(-3135351991375184653L), true);
		return paramBoolean;
	}

	public static String setDeletedMessageTime(String paramString, Object paramChatMessage) {
		StringBuilder localStringBuilder = new StringBuilder();
		ChatMessage paramCh = (ChatMessage) paramChatMessage;
		if ((paramCh != null) && (shp.getBoolean(getString(-3135351050777346829L)))) {
			String messageId = paramCh.key.id;
			try {
				boolean isContains = false;
				if ((Conversation.e != null) && (!Conversation.e.isEmpty())) {
					isContains = Conversation.e.contains(paramCh.key.id);
				}
				if (isContains) {
					String str1, _KEY_Prefill, _KEY_Suffix;
					_KEY_Prefill = getString(-3135351102316954381L);
					_KEY_Suffix = getString(-3135351158151529229L);
					String str2 = getString(-3135351140971660045L);
					boolean isEmpty = TextUtils.isEmpty(SPUtils.getString(_KEY_Prefill + messageId));
					if (isEmpty) {
						str1 = localStringBuilder.append(paramString.trim()).toString();
						return str1;
					} else {
						localStringBuilder.append(paramString.trim());
						localStringBuilder.append(str2);
						localStringBuilder.append(SPUtils.getString(_KEY_Suffix + messageId));
						str1 = localStringBuilder.toString().trim();
						return str1;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		paramString = localStringBuilder.append(paramString.trim()).toString();
		return paramString;
	}

	public static String setDeletedSSTime(CharSequence paramString, Object paramChatMessage) {
		StringBuilder localStringBuilder = new StringBuilder();
		boolean getSaveStatus = shp.getBoolean(getString(-3135351196806234893L));
		if (!getSaveStatus) {
			return localStringBuilder.append(paramString.toString().trim()).toString();
		} else {
			String _ID = ((ChatMessage) paramChatMessage).key.id;
			String paramString1 = getString(-3135351248345842445L);
			boolean equalStatusId = false;
			try {
				if ((SS.c != null) && (!SS.c.isEmpty())) {
					equalStatusId = SS.c.contains(_ID);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (!equalStatusId) {
				return localStringBuilder.append(paramString.toString().trim()).toString();
			} else {
				localStringBuilder.append(paramString.toString().trim());
				localStringBuilder.append(paramString1);
				localStringBuilder.append(SPUtils.getString(getString(-3135351256935777037L) + _ID));
				return localStringBuilder.toString().trim();
			}
		}
	}

	public static String setPushName(String paramString) {
		String paramString0 = paramString
				.replace(getString(-3135350758719570701L), getString(-3135350767309505293L))
				.replace(getString(-3135350771604472589L), getString(-3135350780194407181L))
				.trim();
		boolean getSaveStatus = shp.getBoolean(getString(-3135350784489374477L));
		if (getSaveStatus) {
			try {
				ContactInfo myContactInfo = ContactStore.getInstance()
						.getContact(yo.gen_b(paramString0.concat(getString(-3135350840323949325L))));
				boolean empty_who_gen = TextUtils.isEmpty(myContactInfo.pushName);
				if (empty_who_gen) {
					paramString0 = getString(-3135350909043426061L);
				} else {
					paramString0 = myContactInfo.pushName;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return paramString;
			}
			return paramString0;
		}
		return paramString;
	}

	public static void setSSDeleted(ChatMessage msg) {
		if ((msg != null) && (shp.getBoolean(getString(-3135351291295515405L)))) {
			String messageJID = yo.stripJID(msg.key.remoteJid.getRawString());

			if ((msg instanceof TextMessageItem)) {
				String mediaName = ((TextMessageItem) msg).mediaName;
				if (mediaName != null) {
					String str1;
					boolean boolVal;
					if (msg.key.remoteJid.getRawString().contains(getString(-3135351342835122957L))
							&& shp.getBooleanPriv(getString(-3135351385784795917L), true)) {
						str1 = getString(-3135351467389174541L).concat(dateTime(System.currentTimeMillis()).trim());
						String _KEY = getString(-3135351523223749389L).concat(mediaName);
						boolVal = TextUtils.isEmpty(SPUtils.getString(_KEY));
						if (boolVal) {
							_KEY = getString(-3135351557583487757L).concat(mediaName);
							SPUtils.setString(_KEY, str1);
						}
					} else {
						boolVal = yo.wantsSpecific(messageJID);
						if (boolVal) {
							str1 = getString(-3135351591943226125L).concat(messageJID);
							boolVal = shp.getBooleanPriv(str1);
						} else {
							str1 = getString(-3135351652072768269L);
							boolVal = shp.getBooleanPriv(str1, true);
						}
						str1 = getString(-3135351707907343117L).concat(mediaName);
						boolean noTimeSaved = TextUtils.isEmpty(SPUtils.getString(str1));
						if ((noTimeSaved) && (boolVal)) {
							String _KEY = getString(-3135351746562048781L).concat(mediaName);
							String _TIME = dateTime(System.currentTimeMillis()).trim();
							SPUtils.setString(_KEY, _TIME);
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
