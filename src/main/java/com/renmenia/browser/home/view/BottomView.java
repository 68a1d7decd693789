/*
 * Bottom toolbar of the browser that inflates its back, forward, home, tabs and menu controls and
 * a tab count label into itself. Callers pass one click listener, which is spread across the five
 * controls. They then set which buttons are enabled, either with plain booleans or with
 * BottomViewBtnState values. Both APIs act on the same buttons, so whichever call comes last
 * decides the state.
 */
package com.renmenia.browser.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmenia.browser.R;

public class BottomView extends LinearLayout
{
    /**
     * Shared by three setters; each setter reacts only to its own pair of values and ignores the
     * rest, so passing FORWARDABLE to setBackState changes nothing.
     */
    public enum BottomViewBtnState
    {
        BACKABLE, BACKUNABLE, FORWARDABLE, FORWARDUNABLE, INNAVTAB, INWEBVIEWTAB
    };

    private ImageView goBackButton;
    private ImageView goForwardButton;
    private ImageView homeButton;
    private ImageView tabsButton;
    private View menuView;
    private TextView tabsCountText;

    public BottomView( Context context )
    {
        super( context );
        initViews( context );
    }

    public BottomView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initViews( context );
    }

    public BottomView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        initViews( context );
    }

    /**
     * Called by every constructor, so the child references are bound whether the bar is built in
     * code or inflated from XML. Inflating with this view as root attaches the layout's children
     * directly to the bar.
     */
    private void initViews( Context context )
    {
        LayoutInflater inflater = LayoutInflater.from( context );
        View root = inflater.inflate(
                R.layout.layout_browser_view_bottom, this );
        goBackButton = (ImageView) root.findViewById( R.id.go_back_button );
        goForwardButton = (ImageView) root
                .findViewById( R.id.go_forward_button );
        homeButton = (ImageView) root.findViewById( R.id.home_button );
        tabsButton = (ImageView) root.findViewById( R.id.tabs_button );
        menuView = root.findViewById( R.id.menu_button );
        tabsCountText = (TextView) root.findViewById( R.id.tab_count_text );
    }

    /**
     * Registers the listener on the five child controls and not on the bar itself, so the listener
     * receives the tapped child and must tell the controls apart by view or id; the tab count
     * label gets no listener.
     */
    @Override
    public void setOnClickListener( View.OnClickListener l )
    {
        goBackButton.setOnClickListener( l );
        goForwardButton.setOnClickListener( l );
        homeButton.setOnClickListener( l );
        tabsButton.setOnClickListener( l );
        menuView.setOnClickListener( l );
    }

    public void setGobackable( boolean backable )
    {
        if ( goBackButton != null )
        {
            goBackButton.setEnabled( backable );
        }
    }

    public void setForwardable( boolean forwardable )
    {
        if ( goForwardButton != null )
        {
            goForwardButton.setEnabled( forwardable );
        }
    }

    /**
     * Shows the count as a decimal string, for example 3 becomes "3"; no upper bound or other
     * formatting is applied.
     */
    public void setTabsCount( int count )
    {
        if ( tabsCountText != null )
        {
            tabsCountText.setText( Integer.toString( count ) );
        }
    }

    public void setBackState( BottomViewBtnState state )
    {
        switch ( state )
        {
            case BACKABLE:
                goBackButton.setEnabled( true );
                break;
            case BACKUNABLE:
                goBackButton.setEnabled( false );
                break;
            default:
                break;
        }
    }

    public void setForwardState( BottomViewBtnState state )
    {
        switch ( state )
        {
            case FORWARDABLE:
                goForwardButton.setEnabled( true );
                break;
            case FORWARDUNABLE:
                goForwardButton.setEnabled( false );
                break;
            default:
                break;
        }
    }

    /**
     * The tabs button is disabled while on the navigation tab and enabled on a web view tab.
     */
    public void setTabsState( BottomViewBtnState state )
    {
        switch ( state )
        {
            case INNAVTAB:
                tabsButton.setEnabled( false );
                break;
            case INWEBVIEWTAB:
                tabsButton.setEnabled( true );
                break;
            default:
                break;
        }
    }
}
