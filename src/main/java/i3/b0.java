package i3;

import java.sql.Date;

/**
 * Serializes {@link java.sql.Date} values as strings using {@link java.sql.Date#toString}.
 */
@v2.a_2
public final class b0
    extends d0_2
{
    public b0() {
        super(Date.class, 1);
    }

    @Override
    public final void e(Object value, n2.e gen, u2.v_2 provider)
    {
        // Writes the yyyy-mm-dd form from toString and does not consult provider settings.
        gen.X(((Date) value).toString());
    }
}
