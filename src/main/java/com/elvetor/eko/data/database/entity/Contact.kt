/*
 * Defines one contact record that is stored in the Room table contact, read from and written to
 * JSON through a Moshi-generated adapter, and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the sixteen constructor fields in the
 * same order and with the same types, so any field added to the constructor needs matching changes
 * in both. Equality and hashing cover only eight of those fields, so changes to sipUserId,
 * shortNumber, status or the other fields leave two contacts equal.
 */
package com.elvetor.eko.data.database.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.core.app.Person
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "contact")
data class Contact(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "sip_user_id") var sipUserId: String = "",
    @ColumnInfo(name = "first_name") @Json(name = "first_name") var firstName: String,
    @ColumnInfo(name = "last_name") @Json(name = "last_name") val lastName: String,
    @Json(name = "company") val company: String,
    @Json(name = "email") val email: String?,
    @Json(name = "telephone") val telephone: String?,
    @ColumnInfo(name = "short_number") @Json(name = "short_number") val shortNumber: String?,
    @Json(name = "mobile") val mobile: String?,
    @Json(name = "timezone") val timezone: String?,
    @ColumnInfo(name = "class_of_service") @Json(name = "class_of_service") val classOfService: String,
    @Json(name = "language") val language: String?,
    @ColumnInfo(name = "call_forwarding") @Json(name = "call_forwarding") val callForwarding: String?,
    @ColumnInfo(name = "user_id") @Json(name = "user_id") val userId: String?,
    var status: String = "STABLE",
    @ColumnInfo(name = "is_favourite") var isFavourite: Boolean = false
) : Parcelable {

    /**
     * A new Person is built on each access. Its name joins firstName and lastName with no
     * separator, so "Ann" and "Lee" give "AnnLee".
     */
    val person: Person
        get() = Person.Builder().setName(firstName + lastName).build()

    /**
     * Hashes the same eight fields that equals compares, which keeps hash and equality consistent.
     */
    override fun hashCode(): Int {
        return listOf(id, firstName, lastName, telephone, mobile, company, email, isFavourite).hashCode()
    }

    override fun equals(other: Any?): Boolean {
        other as Contact
        return id == other.id
                && firstName == other.firstName
                && lastName == other.lastName
                && telephone == other.telephone
                && mobile == other.mobile
                && company == other.company
                && email == other.email
                && isFavourite == other.isFavourite
    }

    /**
     * Writes the fields in constructor order. Nullable strings may be written as null, and
     * isFavourite is stored as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sipUserId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(company)
        dest.writeString(email)
        dest.writeString(telephone)
        dest.writeString(shortNumber)
        dest.writeString(mobile)
        dest.writeString(timezone)
        dest.writeString(classOfService)
        dest.writeString(language)
        dest.writeString(callForwarding)
        dest.writeString(userId)
        dest.writeString(status)
        dest.writeInt(if (isFavourite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // Reads the fields back in the order they were written. Positions that are non-null in
            // the constructor use !!, so a null there throws, and any non-zero final int becomes
            // isFavourite true.
            return Contact(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator needs when
         * unparceling Contact arrays.
         */
        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
