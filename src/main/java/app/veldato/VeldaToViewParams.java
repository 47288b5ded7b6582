/*
 * Plain value holder of seventeen fields named for a view's compound drawables: resource ids and
 * Drawables for the four sides, padding, icon size, tint, size resources and a right-to-left flag.
 * The constructor takes a bit mask that nulls out chosen arguments. The four Drawables start null
 * and isRtlLayout starts false. equals, hashCode and toString all walk the seventeen fields in the
 * same order.
 */
package app.veldato;

import android.graphics.drawable.Drawable;

import checks.Checks;

public final class VeldaToViewParams {
    /**
     * The four resource-id fields and the four Drawable fields are public and not final, so
     * changing them after construction changes the results of equals and hashCode.
     */
    public Integer drawableStartRes;
    public Integer drawableEndRes;
    public Integer drawableBottomRes;
    public Integer drawableTopRes;
    public Drawable drawableStart;
    public Drawable drawableEnd;
    public Drawable drawableBottom;
    public Drawable drawableTop;
    /**
     * Starts false and changes only when it is assigned from outside.
     */
    public boolean isRtlLayout;
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;
    public final Integer compoundDrawablePaddingRes;
    public final Integer tintColor;
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

    // Each set bit of i leaves the matching argument at its default (null)
    public VeldaToViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes, Integer drawableTopRes, Integer compoundDrawablePadding, Integer iconWidth, Integer iconHeight, Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes, Integer squareSizeRes, int i) {
        // Bits 1, 2, 4 and 8 cover the four side resources, and bits 512 up to 65536 cover the
        // eight final fields; bits 16 to 256 are not read. For example, i = 1 | 8192 = 8193 nulls
        // drawableStartRes and tintColor and keeps the rest.
        drawableStartRes = (i & 1) != 0 ? null : drawableStartRes;
        drawableEndRes = (i & 2) != 0 ? null : drawableEndRes;
        drawableBottomRes = (i & 4) != 0 ? null : drawableBottomRes;
        drawableTopRes = (i & 8) != 0 ? null : drawableTopRes;
        compoundDrawablePadding = (i & 512) != 0 ? null : compoundDrawablePadding;
        iconWidth = (i & 1024) != 0 ? null : iconWidth;
        iconHeight = (i & 2048) != 0 ? null : iconHeight;
        compoundDrawablePaddingRes = (i & 4096) != 0 ? null : compoundDrawablePaddingRes;
        tintColor = (i & 8192) != 0 ? null : tintColor;
        widthRes = (i & 16384) != 0 ? null : widthRes;
        heightRes = (i & 32768) != 0 ? null : heightRes;
        squareSizeRes = (i & 65536) != 0 ? null : squareSizeRes;
        // By this point each parameter holds either the passed value or null.
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = drawableEndRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        // The Drawables and the RTL flag are not constructor arguments, so every new instance
        // starts with null and false for them.
        this.drawableStart = null;
        this.drawableEnd = null;
        this.drawableBottom = null;
        this.drawableTop = null;
        this.isRtlLayout = false;
        this.compoundDrawablePadding = compoundDrawablePadding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColor = tintColor;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once, and anything that is not a VeldaToViewParams,
        // null included, is unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VeldaToViewParams)) {
            return false;
        }
        VeldaToViewParams other2 = (VeldaToViewParams) other;
        // Fields are compared with Checks.areEqual in declaration order, and the first mismatch
        // returns false. isRtlLayout is a primitive and is compared with !=.
        if (!Checks.areEqual(this.drawableStartRes, other2.drawableStartRes)) {
            return false;
        }
        if (!Checks.areEqual(this.drawableEndRes, other2.drawableEndRes)) {
            return false;
        }
        if (!Checks.areEqual(this.drawableBottomRes, other2.drawableBottomRes)) {
            return false;
        }
        if (!Checks.areEqual(this.drawableTopRes, other2.drawableTopRes)) {
            return false;
        }
        if (!Checks.areEqual(this.drawableStart, other2.drawableStart)) {
            return false;
        }
        if (!Checks.areEqual(this.drawableEnd, other2.drawableEnd)) {
            return false;
        }
        if (!Checks.areEqual(this.drawableBottom, other2.drawableBottom)) {
            return false;
        }
        if (!Checks.areEqual(this.drawableTop, other2.drawableTop)) {
            return false;
        }
        if (this.isRtlLayout != other2.isRtlLayout) {
            return false;
        }
        if (!Checks.areEqual(this.compoundDrawablePadding, other2.compoundDrawablePadding)) {
            return false;
        }
        if (!Checks.areEqual(this.iconWidth, other2.iconWidth)) {
            return false;
        }
        if (!Checks.areEqual(this.iconHeight, other2.iconHeight)) {
            return false;
        }
        if (!Checks.areEqual(this.compoundDrawablePaddingRes, other2.compoundDrawablePaddingRes)) {
            return false;
        }
        if (!Checks.areEqual(this.tintColor, other2.tintColor)) {
            return false;
        }
        if (!Checks.areEqual(this.widthRes, other2.widthRes)) {
            return false;
        }
        if (!Checks.areEqual(this.heightRes, other2.heightRes)) {
            return false;
        }
        if (!Checks.areEqual(this.squareSizeRes, other2.squareSizeRes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = 0;
        Integer num = this.drawableStartRes;
        // Uses a 31-multiplier fold. Each step adds the next field's hash, with 0 for null and 1
        // or 0 for the flag, then multiplies by 31. The last field is added without a multiply.
        // For example, with only drawableStartRes = 2 set, the result is 2 × 31^16 wrapped to int.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.drawableEndRes;
        int iHashCode2 = (iHashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.drawableBottomRes;
        int iHashCode3 = (iHashCode2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.drawableTopRes;
        int iHashCode4 = (iHashCode3 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Drawable drawable = this.drawableStart;
        int iHashCode5 = (iHashCode4 + (drawable == null ? 0 : drawable.hashCode())) * 31;
        Drawable drawable2 = this.drawableEnd;
        int iHashCode6 = (iHashCode5 + (drawable2 == null ? 0 : drawable2.hashCode())) * 31;
        Drawable drawable3 = this.drawableBottom;
        int iHashCode7 = (iHashCode6 + (drawable3 == null ? 0 : drawable3.hashCode())) * 31;
        Drawable drawable4 = this.drawableTop;
        int iHashCode8 = (iHashCode7 + (drawable4 == null ? 0 : drawable4.hashCode())) * 31;
        int iHashCode9 = (iHashCode8 + (this.isRtlLayout ? 1 : 0)) * 31;
        Integer num5 = this.compoundDrawablePadding;
        int iHashCode10 = (iHashCode9 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Integer num6 = this.iconWidth;
        int iHashCode11 = (iHashCode10 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Integer num7 = this.iconHeight;
        int iHashCode12 = (iHashCode11 + (num7 == null ? 0 : num7.hashCode())) * 31;
        Integer num8 = this.compoundDrawablePaddingRes;
        int iHashCode13 = (iHashCode12 + (num8 == null ? 0 : num8.hashCode())) * 31;
        Integer num9 = this.tintColor;
        int iHashCode14 = (iHashCode13 + (num9 == null ? 0 : num9.hashCode())) * 31;
        Integer num10 = this.widthRes;
        int iHashCode15 = (iHashCode14 + (num10 == null ? 0 : num10.hashCode())) * 31;
        Integer num11 = this.heightRes;
        int iHashCode16 = (iHashCode15 + (num11 == null ? 0 : num11.hashCode())) * 31;
        Integer num12 = this.squareSizeRes;
        if (num12 != null) {
            i2 = num12.hashCode();
        }
        return iHashCode16 + i2;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order. String concatenation prints null fields
        // as "null", and the Drawables appear through their own toString.
        return "VeldaToViewParams(drawableStartRes=" + this.drawableStartRes + ", drawableEndRes=" + this.drawableEndRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableStart=" + this.drawableStart + ", drawableEnd=" + this.drawableEnd + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", isRtlLayout=" + this.isRtlLayout + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColor=" + this.tintColor + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ")";
    }
}
