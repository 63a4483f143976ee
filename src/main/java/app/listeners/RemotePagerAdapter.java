package app.listeners;

import app.util.Helpers;
import b.m.a.j_2;
import b.m.a.q;

/**
 * Pager adapter with exactly one remote page.
 */
public class RemotePagerAdapter extends q
{

    public RemotePagerAdapter( final j_2 fm )
    {
        super( fm ) ;
    }

    @Override
    public int a( )
    {
        return 1 ; // a single remote page
    }

    @Override
    public CharSequence a( final int position )
    {
        // Titles count from one, so position 0 reads "Remote 1".
        return Helpers . concat( "Remote " , position + 1 ) ;
    }
}
