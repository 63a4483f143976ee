/*
 * A pager adapter with exactly one page: a new RemoteButtonFragment, titled with a one-based
 * number.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.Helpers;

public class RemotePagerAdapter extends FragmentPagerAdapter
{

    public RemotePagerAdapter( final FragmentManager fm )
    {
        super( fm ) ;
    }

    @Override
    public Fragment getItem( final int position )
    {
        // position is not read; with getCount returning 1, only position 0 is ever requested.
        return new RemoteButtonFragment( ) ;
    }

    @Override
    public int getCount( )
    {
        return 1 ; // a single remote page
    }

    @Override
    public CharSequence getPageTitle( final int position )
    {
        // Titles count from one: position 0 becomes "Remote " joined with 1 by Helpers.concat.
        return Helpers . concat( "Remote " , position + 1 ) ;
    }
}
