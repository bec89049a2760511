/*
 * Writes an EarlyExitResult holding a CgtResult to a Parcel and reads it back through CREATOR; the
 * parcel is rewound to position 0 before the read, and getCgt must come back non-null.
 */
package com.mirito.common.entities;

import android.os.Parcel;

import com.mirito.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class EarlyExitResultTest extends AppTestBase {

    @Test
    public void cgtSurvivesParcel() {
        EarlyExitResult result = EarlyExitResult.CREATOR.createFromParcel(Parcel.obtain());
        result.setCgt(new CgtResult());
        result.setCgtData("1");
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertNotNull(EarlyExitResult.CREATOR.createFromParcel(parcel).getCgt());
    }
}
