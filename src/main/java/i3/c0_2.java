package i3;

import java.sql.Time;

/**
 * Serializes {@link java.sql.Time} values as strings using {@link java.sql.Time#toString}.
 */
@v2.a_2
public final class c0_2
    extends d0_2
{
    public c0_2() {
        super(Time.class, 1);
    }

    @Override
    public final void e(Object value, n2.e gen, u2.v_2 provider)
    {
        // Writes the hh:mm:ss form from toString and does not consult provider settings.
        gen.X(((Time) value).toString());
    }
}
