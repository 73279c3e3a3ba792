/*
 * Holds each plugin message as a list of lines read from the messages file under a fixed key. Each
 * constant's list is built when the enum is first used, so the plugin instance, its Utils and its
 * file manager must be ready by then. PREFIX goes only through colorize, while the rest go through
 * setupMessage. loadMessages reassigns the lists from the same keys, so a reloaded messages file
 * takes effect without rebuilding the enum.
 */
package me.mivilio.rankmeup.messages;

import java.util.List;

import me.mivilio.rankmeup.Rankmeup;

public enum Message {

    /**
     * A new constant needs its key both here and in loadMessages, or it keeps its startup text
     * after a reload.
     */
    PREFIX(Rankmeup.getInstance().getUtils().colorize(Rankmeup.getInstance().getFileManager().messages().getMessage("prefix"))),
    RANKS_GUI_TITLE(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("ranksGuiTitle"))),
    CONFIRM_GUI_TITLE(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("confirmGuiTitle"))),
    RANK_UNLOCKED(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankUnlocked"))),
    RANK_AVAILABLE(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankAvailable"))),
    RANK_LOCKED(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankLocked"))),
    RANK_CONFIRM(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankConfirm"))),
    RANK_CANCEL(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankCancel"))),
    RANK_NOT_AVAILABLE(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankNotAvailable"))),
    RANK_ALREADY_UNLOCKED(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankAlreadyUnlocked"))),
    MISSING_ITEMS(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("missingItems"))),
    MISSING_PLAYTIME(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("missingPlaytime"))),
    ALREADY_MAX_RANK(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("alreadyMaxRank"))),
    RANKUP_FAILED(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankupFailed"))),
    COMMAND_LOCKED(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("commandLocked"))),
    RELOADED(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("reloaded"))),
    ERROR_IN_CONFIG(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("errorInConfig"))),
    NO_PERMISSIONS(Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("noPermissions")));

    /**
     * Not final so loadMessages can replace it; since constants are singletons, every user of the
     * enum sees the new list at once.
     */
    private List<String> message;

    /**
     * Receives already processed lines; the raw text from the file is not kept.
     */
    Message(List<String> message) {
        this.message = message;
    }

    /**
     * Must mirror the constructor arguments key for key and with the same processing, so PREFIX is
     * colorized here as well.
     */
    public static void loadMessages() {
        PREFIX.message = Rankmeup.getInstance().getUtils().colorize(Rankmeup.getInstance().getFileManager().messages().getMessage("prefix"));
        RANKS_GUI_TITLE.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("ranksGuiTitle"));
        CONFIRM_GUI_TITLE.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("confirmGuiTitle"));
        RANK_UNLOCKED.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankUnlocked"));
        RANK_AVAILABLE.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankAvailable"));
        RANK_LOCKED.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankLocked"));
        RANK_CONFIRM.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankConfirm"));
        RANK_CANCEL.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankCancel"));
        RANK_NOT_AVAILABLE.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankNotAvailable"));
        RANK_ALREADY_UNLOCKED.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankAlreadyUnlocked"));
        MISSING_ITEMS.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("missingItems"));
        MISSING_PLAYTIME.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("missingPlaytime"));
        ALREADY_MAX_RANK.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("alreadyMaxRank"));
        RANKUP_FAILED.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("rankupFailed"));
        COMMAND_LOCKED.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("commandLocked"));
        RELOADED.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("reloaded"));
        ERROR_IN_CONFIG.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("errorInConfig"));
        NO_PERMISSIONS.message = Rankmeup.getInstance().getUtils().setupMessage(Rankmeup.getInstance().getFileManager().messages().getMessage("noPermissions"));
    }

    /**
     * Returns the stored list itself, so callers share the enum's reference.
     */
    public List<String> getMessageLines() {
        return message;
    }

    /**
     * First line only; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public String getMessage() {
        return getMessageLines().get(0);
    }

}
