/*
 * Immutable value for a shared-contact message: sender, contact name, optional avatar bitmap, and
 * whether the contact has a WhatsApp account. The constructor rejects a null name, and equality
 * and hashing cover all four fields.
 */
package app.chat.message;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.model.User;

public final class SendContactMessageData {
    public final User sender;
    public final String contactName;
    public final Bitmap bitmap;
    public final boolean isWhatsAppAccount;

    public SendContactMessageData(User sender, String contactName, Bitmap bitmap, boolean isWhatsAppAccount) {
        // contactName is the only argument checked here, which is why hashCode can call
        // contactName.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(contactName, "contactName");
        this.sender = sender;
        this.contactName = contactName;
        this.bitmap = bitmap;
        this.isWhatsAppAccount = isWhatsAppAccount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SendContactMessageData)) return false;
        SendContactMessageData other = (SendContactMessageData) o;
        return Intrinsics.areEqual(this.sender, other.sender) &&
               Intrinsics.areEqual(this.contactName, other.contactName) &&
               Intrinsics.areEqual(this.bitmap, other.bitmap) &&
               this.isWhatsAppAccount == other.isWhatsAppAccount;
    }

    @Override
    public final int hashCode() {
        // sender is dereferenced without a null test and must be set. A null bitmap contributes 0,
        // and the flag adds 1 or 0 at the end. Example: sender and name hashes both 0, no bitmap,
        // flag true gives 1.
        int result = this.sender.hashCode() * 31;
        int hash = (result + this.contactName.hashCode()) * 31;
        hash = (hash + (this.bitmap == null ? 0 : this.bitmap.hashCode())) * 31;
        return hash + (this.isWhatsAppAccount ? 1 : 0);
    }


    @Override
    public final String toString() {
        return "SendContactMessageData(sender=" + this.sender + ", contactName=" + this.contactName + ", bitmap=" + this.bitmap + ", isWhatsAppAccount=" + this.isWhatsAppAccount + ")";
    }
}
